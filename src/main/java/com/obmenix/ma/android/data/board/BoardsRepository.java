/*
 * Declares an asynchronous lookup of bulletin boards for a map point, yielding either a Message or
 * the list of boards.
 */
package com.obmenix.ma.android.data.board;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.base.board.BulletinBoard;
import com.obmenix.base.util.Either;
import com.obmenix.ma.android.actions.Message;

import io.reactivex.Single;

import java.util.List;

public interface BoardsRepository {

    Single<Either<Message, List<BulletinBoard>>> loadBoards(LatLng point);

}
