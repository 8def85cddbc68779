/*
 * Wraps the membership list returned by the assignees request.
 */
package com.obmenix.base.api.objects

import com.obmenix.base.objects.Membership

data class MembershipResponse(val memberships: List<Membership>)
