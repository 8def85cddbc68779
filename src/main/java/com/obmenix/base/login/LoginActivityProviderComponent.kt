/*
 * LoginActivity casts the application to this to get its injector.
 */
package com.obmenix.base.login

interface LoginActivityProviderComponent {
    fun provideLoginActivityComponent(activity: LoginActivity) : LoginActivityComponent
}
