/*
 * Implements UserProfileRepository by returning apiV2.currentUser() unchanged; the Single carries
 * either a Message or the current User.
 */
package com.obmenix.base.data

import com.obmenix.base.login.UserProfileRepository
import com.obmenix.base.objects.User
import com.obmenix.base.repository.ApiV2
import com.obmenix.base.util.Either
import com.obmenix.ma.android.actions.Message

import io.reactivex.Single

class UserProfileRepositoryImpl(private val apiV2: ApiV2) : UserProfileRepository {

    override fun currentUser(): Single<Either<Message, User>> {
        return apiV2.currentUser()
    }
}
