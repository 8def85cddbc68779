/*
 * Sends the current Firebase instance token and a readable device name to the server through
 * SCFService. The request is queued with Retrofit's enqueue, so registerPushEndpoint returns at
 * once and the outcome is only logged under the tag SCF.
 */
package com.obmenix.base.pushNotification;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jaredrummler.android.device.DeviceName;
import com.obmenix.base.api.SCFService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SCFServicePushTokenManager implements PushTokenManager
{
    private final SCFService scfService;

    public SCFServicePushTokenManager( SCFService scfService)
    {
        this.scfService = scfService;
    }


    @Override
    public void registerPushEndpoint()
    {
        String token = FirebaseInstanceId.getInstance().getToken();
        String deviceName = DeviceName.getDeviceName();

        scfService.registerPushEndpoint(token, deviceName).enqueue(new Callback<Void>()
        {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response)
            {
                // A non-2xx HTTP reply still arrives here rather than in onFailure, so it is
                // logged as a failed send.
                if (response.isSuccessful()) {
                    Log.i("SCF", "Sent updated token to server");
                } else {
                    Log.e("SCF", "Failed to send updated token to server");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t)
            {
                // Reached when no usable response was received, such as on a network error.
                Log.e("SCF", "Failed to send updated token to server", t);
            }
        });
    }
}
