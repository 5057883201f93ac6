/*
 * Robolectric tests drive MainActivity's login form against EventPortalStub. The stub is started
 * once, and its address is published through the eventportal.url property so that
 * LoginPresenterImpl sends its requests there. Each login fills in the fields, clicks submit,
 * waits for a toast and checks that the progress bar is hidden. The tests cover a malformed email,
 * a wrong password and a successful login that opens HomeActivity with the email. They also check
 * the capitalisation of the dealer name.
 */
package com.solrario.haryanagoverment

import android.view.View
import android.widget.TextView
import com.solrario.haryanagoverment.login.LoginListener
import com.solrario.haryanagoverment.login.LoginPresenterImpl
import io.agora.tutorials1v1vcall.utils.CasesensativeUttils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import stubs.EventPortalStub

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        init {
            // Port 0 lets the system pick a free port, and the companion init sets the property
            // before any test builds an activity.
            System.setProperty("eventportal.url", "http://127.0.0.1:" + EventPortalStub.start(0).address.port)
        }
    }

    /**
     * Idles the main looper 200 times and sleeps 25 ms after each round in which the condition is
     * still false, giving a background reply about 5 seconds. It never fails by itself; the
     * callers' assertions do.
     */
    private fun idleUntil(done: () -> Boolean) = repeat(200) { idleMainLooper(); if (!done()) Thread.sleep(25) }

    private fun login(email: String, password: String): MainActivity {
        val activity = buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.dealerShipTv).text = email
        activity.findViewById<TextView>(R.id.passwordEt).text = password
        activity.findViewById<View>(R.id.loginSubmitButton).performClick()
        idleUntil { getTextOfLatestToast() != null }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBarRv).visibility)
        return activity
    }

    @Test
    fun invalidEmailIsRefused() {
        login("not-an-email", "x")
        assertEquals("Please enter a vaild Email Id or Password", getTextOfLatestToast())
    }

    @Test
    fun loginOpensHomeWithTheEmail() {
        val activity = login("amit@example.com", "amit123")
        assertEquals("Login Successfully.", getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        // Reusing the started intent carries its email extra into HomeActivity's text view.
        val home = buildActivity(HomeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(shadowOf(home.window.decorView).innerText().contains("amit@example.com"))
    }

    @Test
    fun wrongPasswordIsRefused() {
        val activity = login("amit@example.com", "wrong")
        assertEquals("Invalid password", getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun dealerNameIsCapitalized() {
        var dealerName: String? = null
        // The activity is only created, not set up, because the presenter needs just its main
        // looper to post the callback.
        LoginPresenterImpl(buildActivity(MainActivity::class.java).get(), object : LoginListener {
            override fun onFail(message: String?) {}
            override fun onSuccess(dealername: String) { dealerName = dealername }
        }).getLoginResult("http://portal/virtualapi/v1/client/attendee/login/", "rahul@example.com", "rahul123")
        idleUntil { dealerName != null }
        assertEquals("Rahul Kumar", dealerName)
        assertEquals("Amit", CasesensativeUttils().getString("aMIT"))
        assertEquals(" Amit", CasesensativeUttils().getString(" amit"))
        assertEquals("", CasesensativeUttils().getString(""))
    }
}
