/*
 * Fetches the current user once, as either an error Message or the User.
 */
package com.obmenix.base.login

import com.obmenix.base.objects.User
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message
import io.reactivex.Single

interface UserProfileRepository {
    fun currentUser() : Single<Either<Message, User>>
}
