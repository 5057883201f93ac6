/*
 * Shows a single text view holding the launching intent's "email" extra, which is empty when that
 * extra is absent.
 */
package com.solrario.haryanagoverment

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("email") })
    }
}
