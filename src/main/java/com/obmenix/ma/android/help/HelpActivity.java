package com.obmenix.ma.android.help;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.databinding.ActivityHelpBinding;

/**
 * HelpActivity is the one-screen activity which hosts HelpFrag.
 */
public class HelpActivity extends AppCompatActivity implements BaseFrag.OnFragmentInteractionListener {
    private ActivityHelpBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must come before setTitle and enableUpAction, which read the support action bar and the
        // toolbar title view.
        setSupportActionBar(binding.helpToolbar.toolbar);
        setTitle(getString(R.string.help_title));
        enableUpAction();

        // Only on first creation; after recreation the fragment manager restores HelpFrag, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, HelpFrag.newInstance())
                    .commit();
        }
    }

    @Override
    public void setTitle(String titleText) {
        // Writes to the toolbar's own title view, not the action bar title.
        binding.helpToolbar.title.setText(titleText);
    }

    @Override
    public void enableUpAction() {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is null until a toolbar is set, so both methods do nothing then.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void disableUpAction() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like Back, returning to the previous screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
