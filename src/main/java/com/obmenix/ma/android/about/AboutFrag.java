package com.obmenix.ma.android.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.obmenix.base.config.BuildInfo;
import com.obmenix.base.config.LocaleManager;
import com.obmenix.base.location.LocationProviderAdapter;
import com.obmenix.base.location.PresetLocation;
import com.obmenix.base.service.AppBuild;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.activities.WebviewActivity;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.about.AboutFragmentModule;
import com.obmenix.ma.android.databinding.FragAboutBinding;
import com.obmenix.ma.android.providers.OptionsProvider;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The About screen: the app's name, version, the device it runs on, links to the terms of use and the
 * privacy policy, and the language to use. Non-production builds also show a developer console to switch
 * the server environment, fake the device location and test crash reporting.
 */
public class AboutFrag extends BaseFrag {

    /**
     * The fifth tap shows the console even in a production, non-debug build.
     */
    private static final int TAPS_TO_SHOW_DEV_CONSOLE = 5;

    private static final List<String> ENVIRONMENTS = Arrays.asList(
            AppBuild.ENVIRONMENT_PROD, AppBuild.ENVIRONMENT_INT, AppBuild.ENVIRONMENT_TEST, AppBuild.ENVIRONMENT_CUSTOM);

    /** Language tags offered by the locale spinner; "" follows the system. */
    private static final List<String> LOCALES = Arrays.asList("", "en", "es", "fr");

    @Inject
    LocationProviderAdapter mLocationAdapter;

    @Inject
    BuildInfo buildInfo;

    @Inject
    @Named("application_preference")
    SharedPreferences applicationPreference;

    @Inject
    AppBuild appBuild;

    @Inject
    OptionsProvider optionsProvider;

    private FragAboutBinding binding;
    private int devButtonTaps = 0;

    public AboutFrag() {
    }

    public static Fragment newInstance() {
        return new AboutFrag();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the fields are set before any attach work in
        // the base class.
        application()
                .getNetworkComponent()
                .plus(new AboutFragmentModule())
                .inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragAboutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.appTitle.setText(buildInfo.getAppTitle());
        binding.dashBgTxt.setText(buildInfo.getAppTitle());
        binding.abtContent.setText(getString(R.string.about_content, buildInfo.getAppTitle()));
        binding.abtVersionString.setText(getString(R.string.about_version, buildInfo.getVersionName()));
        binding.abtVersionCode.setText(getString(R.string.about_build, buildInfo.getVersionCode()));
        binding.abtOs.setText(getString(R.string.about_os, Build.VERSION.RELEASE));
        binding.abtDevice.setText(Build.MANUFACTURER + " " + Build.MODEL);
        // the build carries no source-control information
        binding.abtGitHash.setVisibility(View.GONE);
        binding.abtGitDate.setVisibility(View.GONE);

        binding.abtTos.setOnClickListener(v -> WebviewActivity.openWebview(requireContext(),
                getString(R.string.terms_of_use), optionsProvider.getOptions().getTermsOfUseUrl()));
        binding.abtPrivacy.setOnClickListener(v -> WebviewActivity.openWebview(requireContext(),
                getString(R.string.privacy_policy), optionsProvider.getOptions().getPrivacyPolicyUrl()));

        setupLocaleSpinner();
        setupDevConsole();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onFragmentInteractionListener.setTitle(getString(R.string.about));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped with the view.
        binding = null;
    }

    private void setupLocaleSpinner() {
        // "" means no stored choice and matches the first LOCALES entry, "follow the system".
        String current = applicationPreference.getString(LocaleManager.PREF_LOCALE, "");
        String[] labels = new String[LOCALES.size()];
        for (int i = 0; i < labels.length; i++) {
            String tag = LOCALES.get(i);
            // Each language is named in its own language, e.g. "fr" gives "français".
            labels[i] = tag.isEmpty() ? getString(R.string.about_system_language)
                    : java.util.Locale.forLanguageTag(tag).getDisplayLanguage(java.util.Locale.forLanguageTag(tag));
        }
        binding.abtLocaleSpinner.setAdapter(spinnerAdapter(labels));
        // A stored tag not in LOCALES gives indexOf -1, so "follow the system" is selected.
        int selected = Math.max(0, LOCALES.indexOf(current == null ? "" : current));
        binding.abtLocaleSpinner.setSelection(selected, false);
        binding.abtLocaleSpinner.setOnItemSelectedListener(onSelected(position -> {
            String tag = LOCALES.get(position);
            // A spinner can report its current selection once after layout. Comparing with the
            // stored tag keeps that report from restarting the app.
            if (tag.equals(applicationPreference.getString(LocaleManager.PREF_LOCALE, ""))) return;
            // commit() writes synchronously, so the tag is stored before the restart.
            applicationPreference.edit().putString(LocaleManager.PREF_LOCALE, tag).commit();
            LocaleManager.updateLocale(requireContext(), applicationPreference);
            restartApplication();
        }));
    }

    private void setupDevConsole() {
        // Shown from the start in debug builds or any non-production environment. Otherwise it
        // appears only after TAPS_TO_SHOW_DEV_CONSOLE taps.
        binding.devModeConsole.setVisibility(
                buildInfo.getDebug() || !appBuild.isProduction() ? View.VISIBLE : View.GONE);
        binding.abtDevBtn.setOnClickListener(v -> {
            // Counts per fragment instance, so a new About screen starts again from 0.
            devButtonTaps++;
            if (devButtonTaps >= TAPS_TO_SHOW_DEV_CONSOLE) {
                binding.devModeConsole.setVisibility(View.VISIBLE);
            }
        });

        binding.abtEnv.setText(appBuild.getEnvironment() + "\n" + appBuild.getServerUrl());

        binding.abtChangeEnvironment.setAdapter(spinnerAdapter(ENVIRONMENTS.toArray(new String[0])));
        // An unknown stored environment shows as the first entry, PROD, which is also the server
        // it gets.
        binding.abtChangeEnvironment.setSelection(Math.max(0, ENVIRONMENTS.indexOf(appBuild.getEnvironment())), false);
        binding.abtChangeEnvironment.setOnItemSelectedListener(onSelected(position -> {
            String environment = ENVIRONMENTS.get(position);
            // Ignores the spinner reporting the already stored environment, which would otherwise
            // restart the app in a loop.
            if (environment.equals(appBuild.getEnvironment())) return;
            appBuild.setEnvironment(environment);
            restartApplication();
        }));

        binding.abtServer.setText(appBuild.getCustomServer());
        binding.abtSetServer.setOnClickListener(v -> {
            String url = binding.abtServer.getText().toString().trim();
            // Empty input is ignored. Only trimming is done here, and getServerUrl adds the
            // trailing "/".
            if (url.isEmpty()) return;
            appBuild.setCustomServer(url);
            restartApplication();
        });

        binding.abtSetLatlng.setOnClickListener(v -> {
            try {
                // Both fields must parse, or no location is forced and only the snackbar shows.
                double lat = Double.parseDouble(binding.abtLat.getText().toString().trim());
                double lng = Double.parseDouble(binding.abtLng.getText().toString().trim());
                mLocationAdapter.forceMockLocation(new PresetLocation(lat, lng));
            } catch (NumberFormatException e) {
                snackbarUtil.showSnackbar(getString(R.string.about_invalid_location), 0);
            }
        });
        binding.abtStopFakeLocations.setOnClickListener(v -> mLocationAdapter.releaseLocationFaking());

        binding.abtCrashReport.setOnClickListener(v -> {
            // The uncaught exception ends the app, which is what the crash-report test needs.
            throw new RuntimeException("Test crash from the About screen");
        });
    }

    private ArrayAdapter<String> spinnerAdapter(String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    private interface PositionListener {
        void onPosition(int position);
    }

    /**
     * Adapts a position lambda to the spinner listener. onNothingSelected is ignored.
     */
    private static AdapterView.OnItemSelectedListener onSelected(PositionListener listener) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                listener.onPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    /** Settings that need a fresh start: AboutActivity hands back RESULT_CANCELED, and the app restarts. */
    private void restartApplication() {
        // In any other host activity the setting is stored, but nothing restarts.
        if (getActivity() instanceof AboutActivity) {
            ((AboutActivity) getActivity()).restartApplication();
        }
    }

    @Override
    public String getCanonicalStringName() {
        return "About";
    }
}
