/*
 * Pairs the signed-in user with the chosen membership and derives the organization, the id and
 * whether a membership must still be chosen.
 */
package com.obmenix.base.objects

data class UserSession(val currentUser: User? = null,
                       val currentMembership: Membership? = null) {
    val currentOrganization = currentMembership?.organization
    /**
     * A null user gives the string "null".
     */
    val currentUserId = currentUser?.id.toString()
    val hasMemberships = currentUser?.hasMemberships == true
    val isMembershipSelectionRequired = currentMembership == null && hasMemberships
}
