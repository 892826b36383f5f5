package com.zenvavio.quickfin.presentation.ui.activity;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.kodelous.quickfin.R;

/**
 * Settings screen: the language that category names are shown in, stored in the default shared
 * preferences under PREFERENCE_LANGUAGE_SETTING.
 */
public final class SettingActivity extends AppCompatActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);

    Toolbar toolbar = (Toolbar) findViewById(com.zenvavio.quickfin.R.id.toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back);
    toolbar.setTitle(getString(R.string.action_settings));
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new SettingBackListener(this));

    // The fragment manager restores the list itself after a recreate.
    if (savedInstanceState == null) {
      // The framework fragment manager is used because PreferenceFragment is a framework fragment,
      // not a support one.
      getFragmentManager().beginTransaction()
          .replace(com.zenvavio.quickfin.R.id.fragment_setting, new SettingFragment())
          .commit();
    }
  }

  /**
   * The settings list, read from res/xml/preferences.xml.
   */
  public static class SettingFragment extends PreferenceFragment {
    @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      addPreferencesFromResource(R.xml.preferences);
    }
  }
}
