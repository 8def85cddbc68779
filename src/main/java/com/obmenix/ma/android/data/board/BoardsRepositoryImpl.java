/*
 * Implements the board lookup by passing the point straight to ApiV2, so the Single and its Either
 * come unchanged from that call.
 */
package com.obmenix.ma.android.data.board;

import com.google.android.gms.maps.model.LatLng;
import com.obmenix.base.board.BulletinBoard;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.base.util.Either;
import com.obmenix.ma.android.actions.Message;
import com.obmenix.ma.android.providers.LocalStorageProvider;
import com.obmenix.ma.android.providers.OptionsProvider;

import io.reactivex.Single;

import java.util.List;

public class BoardsRepositoryImpl implements BoardsRepository {

    private final LocalStorageProvider localStorageProvider;
    private final OptionsProvider optionsProvider;
    private final ApiV2 apiV2;

    public BoardsRepositoryImpl(LocalStorageProvider localStorageProvider, OptionsProvider optionsProvider, ApiV2 apiV2) {
        this.localStorageProvider = localStorageProvider;
        this.optionsProvider = optionsProvider;
        this.apiV2 = apiV2;
    }

    @Override
    public Single<Either<Message, List<BulletinBoard>>> loadBoards(LatLng point) {
        // No caching, retry or error mapping happens here. Whatever the API Single emits,
        // including a Message result, reaches the caller as it is.
        return apiV2.boards(point);
    }
}
