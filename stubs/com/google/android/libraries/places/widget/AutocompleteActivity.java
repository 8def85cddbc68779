// Stand-in for Google Places' autocomplete screen (see api/Places.java), started by the Intent that
// Autocomplete.IntentBuilder builds. A search field and a list of suggestions: typing asks the Geocoder-backed
// PlacesClient for predictions (the IntentBuilder's bias and type filter apply); choosing one fetches the place
// with the asked-for fields and finishes with RESULT_OK and the Place in the result Intent
// (Autocomplete.getPlaceFromIntent reads it); Back finishes with RESULT_CANCELED; a failure finishes with
// RESULT_ERROR. Places declares this activity in its own manifest; here the app's manifest must declare
// <activity android:name="com.google.android.libraries.places.widget.AutocompleteActivity" />.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.GeocoderPlacesClient;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public class AutocompleteActivity extends Activity {
    /** The result code when the search failed (as Places' AutocompleteActivity.RESULT_ERROR). */
    public static final int RESULT_ERROR = 2;

    private final List<AutocompletePrediction> predictions = new ArrayList<>();
    private PlacesClient client;
    private AutocompleteSessionToken session;
    private ArrayAdapter<String> adapter;
    private String lastQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        client = new GeocoderPlacesClient(this);
        session = AutocompleteSessionToken.newInstance();

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);

        EditText search = new EditText(this);
        search.setSingleLine(true);
        String hint = getIntent().getStringExtra(Autocomplete.EXTRA_HINT);
        search.setHint(hint != null ? hint : "Search");
        column.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> choose(predictions.get(position)));
        column.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView empty = new TextView(this);
        list.setEmptyView(empty);
        column.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(column);

        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
    }

    private void search(final String query) {
        lastQuery = query;
        FindAutocompletePredictionsRequest.Builder request = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setSessionToken(session);
        double[] bias = getIntent().getDoubleArrayExtra(Autocomplete.EXTRA_BIAS);
        if (bias != null && bias.length == 4) {
            request.setLocationBias(RectangularBounds.newInstance(new LatLng(bias[0], bias[1]), new LatLng(bias[2], bias[3])));
        }
        String filter = getIntent().getStringExtra(Autocomplete.EXTRA_TYPE_FILTER);
        if (filter != null) {
            request.setTypeFilter(TypeFilter.valueOf(filter));
        }
        client.findAutocompletePredictions(request.build())
                .addOnSuccessListener(this, response -> {
                    if (!query.equals(lastQuery)) return; // an answer to an older query
                    predictions.clear();
                    predictions.addAll(response.getAutocompletePredictions());
                    adapter.clear();
                    for (AutocompletePrediction prediction : predictions) {
                        adapter.add(prediction.getFullText(null).toString());
                    }
                })
                .addOnFailureListener(this, e -> fail());
    }

    private void choose(AutocompletePrediction prediction) {
        List<Place.Field> fields = new ArrayList<>();
        ArrayList<String> names = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (names != null) {
            for (String name : names) fields.add(Place.Field.valueOf(name));
        }
        client.fetchPlace(FetchPlaceRequest.builder(prediction.getPlaceId(), fields).setSessionToken(session).build())
                .addOnSuccessListener(this, response -> {
                    setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, response.getPlace()));
                    finish();
                })
                .addOnFailureListener(this, e -> fail());
    }

    private void fail() {
        // No Status goes into the result, unlike Places, whose caller reads one with
        // getStatusFromIntent.
        setResult(RESULT_ERROR);
        finish();
    }

}
