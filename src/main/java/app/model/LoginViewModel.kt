/*
 * Holds mutable login form fields, each empty by default.
 */
package app.model

data class LoginViewModel(var school: String = "",
                          var login: String = "",
                          var password: String = "",
                          var schoolName: String = "")
