/*
 * Reformats a name string so each kept word starts with a capital and the rest is lower case.
 * getString stores its result in the dealerName field, overwriting it on every call, and logs it
 * before returning it.
 */
package io.agora.tutorials1v1vcall.utils

import android.text.TextUtils
import android.util.Log

class CasesensativeUttils {
    private var dealerName = ""


    // Capitalizes the first letter of the first two words and lower-cases the rest
    fun getString(splitString: String): String {
        // The split is on single spaces, so "anna MARIA lee" gives three parts and only the first
        // two are used, producing "Anna Maria".
        val firstLastName = splitString.split(" ")
        if (firstLastName.size > 1) {
            val firstName: String =
                firstLastName[0].take(1).toUpperCase() + firstLastName[0].drop(1)
                    .toLowerCase()
            val lastName: String =
                if (firstLastName[1] != null && !TextUtils.isEmpty(firstLastName[1])) {
                    firstLastName[1].substring(0, 1).toUpperCase() + firstLastName[1].substring(1)
                        .toLowerCase()
                } else {
                    ""
                }
            dealerName = "$firstName $lastName"
            Log.e("Dealer Name 1::::", dealerName)
        } else {
            // Only the tail is trimmed here, not the first letter.
            dealerName =
                firstLastName[0].take(1).toUpperCase() + firstLastName[0].trim().drop(1)
                    .toLowerCase()
            Log.e(
                "Dealer Name 2::::", firstLastName[0].take(1).toUpperCase() +
                        firstLastName[0].trim().drop(1).toLowerCase()
            )
        }
        return dealerName
    }

}
