/*
 * Fragment that shows help text as HTML with clickable links. It prefers text stored in the
 * injected config preferences and falls back to a bundled string resource. Dependencies are
 * injected in onAttach. The binding created in onCreateView is filled in onViewCreated.
 * onActivityCreated then sets the title through the base class's listener and enables the options
 * menu.
 */
package com.obmenix.ma.android.help;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmenix.base.analytics.HasAnalyticsName;
import org.apache.commons.lang3.StringUtils;
import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.dagger.help.HelpFragmentModule;
import com.obmenix.ma.android.databinding.FragHelpBinding;

import javax.inject.Inject;
import javax.inject.Named;

public class HelpFrag extends BaseFrag implements HasAnalyticsName {
	private static final String EMPTY_STRING = "";
	private FragHelpBinding binding;

	/**
	 * Preference key for the help HTML; it must match the writer's key exactly, including its
	 * mixed casing.
	 */
	private static final String HTML_HELP_TEXT_KEY = "SharedPreferences:String:HtmlHelpTExt";
	@Inject
	@Named("mobile_config_options")
	SharedPreferences sharedPreferences;

	@Override
	public void onAttach(Context context) {
		// Injects through the network component extended with HelpFragmentModule; it must finish
		// before onViewCreated, which reads sharedPreferences.
		application()
				.getNetworkComponent()
				.plus(new HelpFragmentModule())
				.inject(this);
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = FragHelpBinding.inflate (inflater, container, false);
		return binding.getRoot();
	}

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Without LinkMovementMethod, links in the HTML would be drawn but not respond to taps.
		binding.helpTextContainer.setMovementMethod(LinkMovementMethod.getInstance());

		String htmlHelpText = sharedPreferences.getString(HTML_HELP_TEXT_KEY, EMPTY_STRING);
		// isBlank treats null, empty and whitespace-only strings alike, so a stored value of "   "
		// still falls back to the bundled help_content resource.
		if (!StringUtils.isBlank(htmlHelpText)) {
			binding.helpTextContainer.setText(Html.fromHtml(htmlHelpText));
		} else {
			binding.helpTextContainer.setText(Html.fromHtml(getString(R.string.help_content)));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onFragmentInteractionListener comes from BaseFrag and must already be set when the
		// activity is created.
		onFragmentInteractionListener.setTitle(getString(R.string.help_title));
        setHasOptionsMenu(true);
	}

	public HelpFrag() {
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment.
	 *
	 * @return A new instance of fragment HelpFrag.
	 */
	public static HelpFrag newInstance() {
		return new HelpFrag();
	}

	/**
	 * Returns a string that is used by analytics to identify the fragment
	 * @return the canonical name
	 */
	@Override
	public String getCanonicalStringName() {
		// Fixed name that identifies this screen to analytics.
		return "Help";
	}

}
