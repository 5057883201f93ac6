/*
 * Callbacks for one login attempt: either a failure message, which may be null, or the dealer
 * name.
 */
package com.solrario.haryanagoverment.login

interface LoginListener {
    fun onFail(message: String?)
    fun onSuccess(dealername: String)
}
