/*
 * Holds a login result: the token and a password-changed flag.
 */
package com.telnenix.shared.data.vos

data class LoginVO(
    val token: String = "",
    val isPasswordChanged: Int = 0
)
