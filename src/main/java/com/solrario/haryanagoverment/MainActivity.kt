/*
 * Runs the login screen: a click on the submit view reads the email and password fields, checks
 * them locally, and only then starts a network login. loginProcess shows the progress bar and
 * hands the credentials to LoginPresenterImpl along with a LoginListener. Both listener callbacks
 * hide the bar again. A failure shows the given message, while a success opens HomeActivity with
 * the email as the "email" extra and closes this screen.
 */
package com.solrario.haryanagoverment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.solrario.haryanagoverment.custom.NormalEditField
import com.solrario.haryanagoverment.custom.NormalTextview
import com.solrario.haryanagoverment.login.LoginListener
import com.solrario.haryanagoverment.login.LoginPresenterImpl

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_pager)


        val loginButton = findViewById<NormalTextview>(R.id.loginSubmitButton)
        loginButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The fields are looked up and read at click time, so each press validates
                // whatever text is in them at that moment.
                val dealerEmail: NormalEditField = findViewById(R.id.dealerShipTv)
                val emailValue = dealerEmail.text.toString()


                val dealerPassword: NormalEditField = findViewById(R.id.passwordEt)
                val passwordValue = dealerPassword.text.toString()
                if (validate(emailValue, passwordValue)) {
                    loginProcess(emailValue, passwordValue)
                } else {
                    Toast.makeText(
                        this@MainActivity,
                        "Please enter a vaild Email Id or Password",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so an empty value fails here before the
     * pattern matcher runs.
     */
    private fun isValidEmail(target: String?): Boolean {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target)
            .matches()
    }

    private fun validate(emailId: String?, password: String?): Boolean {
        if (emailId == null || TextUtils.isEmpty(emailId) || !isValidEmail(emailId) ||
            TextUtils.isEmpty(password)) {
            return false
        }
        return true
    }

    private fun loginProcess(emailId: String, password: String) {
        // The bar stays visible until onFail or onSuccess sets it back to GONE.
        findViewById<ProgressBar>(R.id.progressBarRv).visibility = View.VISIBLE
        val loginPresenterImpl =
            LoginPresenterImpl(this@MainActivity, object : LoginListener {
                override fun onFail(message: String?) {
                    findViewById<ProgressBar>(R.id.progressBarRv).visibility = View.GONE
                    Toast.makeText(this@MainActivity, message, Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onSuccess(dealername: String) {
                    Toast.makeText(
                        this@MainActivity,
                        "Login Successfully.",
                        Toast.LENGTH_SHORT
                    ).show()
                    findViewById<ProgressBar>(R.id.progressBarRv).visibility = View.GONE
                    startActivity(
                        Intent(
                            this@MainActivity,
                            HomeActivity::class.java
                        ).putExtra("email", emailId)
                    )
                    // finish removes the login screen, so going back from HomeActivity does not
                    // return here.
                    finish()
                }

            })
        // The email is trimmed both in the request path and in the argument, but the password is
        // sent exactly as typed.
        loginPresenterImpl.getLoginResult(
            "https://www.eventportal.example/virtualapi/v1/client/attendee/login/event_id/57/email/" + emailId.trim(),
            emailId.trim(), password
        )
    }
}
