/*
 * Two AppCompat edit and text view subclasses that add no behaviour. Both take the context and
 * attributes that layout inflation passes in.
 */
package com.solrario.haryanagoverment.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

class NormalEditField(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)

class NormalTextview(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
