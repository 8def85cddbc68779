package com.obmenix.base.api.objects

/**
 * Flags default to off and the legal URLs to fixed defaults, so a new instance is usable before
 * any values are set.
 */
class Options {
    /**
     * Is place search enabled?
     */
    var isPlaceSearchEnabled: Boolean? = null
    /**
     * Returns HTML to be used in "Help" view. Returns null if HTML not defined.
     *
     */
    var helpHtml: String? = null
        private set
    /**
     * The ratings prompt stays off unless it is set to true.
     */
    var isRatingsPrompt = false
    /**
     * Read through showOutsideZonesNotice() and written through setOutsideZonesNotice().
     */
    private var outsideZonesNotice = false

    /** Returns the show onboarding value from Options.  */
    private var showOnboarding = false

    /** Returns the Terms of Use Url from Options or default Url value if not defined.  */
    var termsOfUseUrl = "http://legal.example"

    /** Returns the Privacy Policy Url from Options or default Url value if not defined.  */
    var privacyPolicyUrl = "http://legal.example/privacy-policy/"

    /**
     * Returns the outsideZonesNotice.
     */
    fun showOutsideZonesNotice(): Boolean {
        return outsideZonesNotice
    }


    /**
     * Sets the outsideZonesNotice.
     *
     * @param outsideZonesNotice true if outside zones notice should be displayed
     */
    fun setOutsideZonesNotice(outsideZonesNotice: Boolean) {
        this.outsideZonesNotice = outsideZonesNotice
    }

    /**
     * sets the showOnboarding
     */
    fun setShowOnboarding(showOnboarding: Boolean) {
        this.showOnboarding = showOnboarding
    }

    /**
     * gets the showOnboarding
     */
    fun showOnboarding(): Boolean {
        return showOnboarding
    }
}
