package com.zenvavio.quickfin.presentation.ui.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvavio.quickfin.domain.model.Category;
import com.kodelous.quickfin.R;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import unnamed.AddTransactionPresenter;
import unnamed.CategoryRepository;
import unnamed.CategoryRepositoryImpl;
import unnamed.DateUtils;
import unnamed.MainThreadExecutor;
import unnamed.ThreadPoolTaskRunner;
import unnamed.TransactionManager;
import unnamed.TransactionType;
import unnamed.UpdateExpense;

public final class AddTransactionActivity extends AppCompatActivity implements
    DatePickerDialog.OnDateSetListener, UpdateExpense.UpdateExpenseCallback {

  private HashMap viewCache;
  private UpdateExpense presenter;
  private Date date;
  private CategoryRepository categoryRepository;
  private Category category;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_transaction);
    ((Toolbar) findCachedViewById(com.zenvavio.quickfin.R.id.toolbar)).setNavigationIcon(
        R.drawable.ic_action_navigation_close);
    setSupportActionBar((Toolbar) findCachedViewById(com.zenvavio.quickfin.R.id.toolbar));
    ((Toolbar) findCachedViewById(com.zenvavio.quickfin.R.id.toolbar)).setNavigationOnClickListener(
        new AddTransactionBackListener(this));
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
    // Falls back to "en" when no language has been chosen; the category name is looked up with
    // this key.
    String locale = pref.getString("PREFERENCE_LANGUAGE_SETTING", "en");
    ((TextView) findCachedViewById(com.zenvavio.quickfin.R.id.input_date))
        .setOnClickListener(new AddTransactionDatePickerListener(this));
    categoryRepository = new CategoryRepositoryImpl(this);
    // UUID.fromString throws if the "category_id" extra is missing or not a valid UUID.
    category = categoryRepository.getCategory(
        UUID.fromString(getIntent().getStringExtra("category_id")));
    // A category id not found in the repository ends the activity with a NullPointerException.
    ((TextView) findCachedViewById(com.zenvavio.quickfin.R.id.category_item_name)).setText(category.getName(locale));
    ((ImageView) findCachedViewById(com.zenvavio.quickfin.R.id.category_item_icon)).setImageResource(
        category.getDrawable());
    ((ImageView) findCachedViewById(com.zenvavio.quickfin.R.id.category_item_icon)).setColorFilter(
        ContextCompat.getColor(this, android.R.color.white));
    // Only INCOMES and EXPENSES recolor the header; any other type keeps the layout's default
    // colors.
    TransactionType type = category.getType();
    if (type != null) {
      switch (type) {
        case INCOMES: {
          ((LinearLayout) findCachedViewById(com.zenvavio.quickfin.R.id.container_category_item))
              .setBackgroundColor(ContextCompat.getColor(this, R.color.income));
          ((ImageView) findCachedViewById(com.zenvavio.quickfin.R.id.category_item_icon))
              .setBackgroundColor(ContextCompat.getColor(this, R.color.income));
          ((TextView) findCachedViewById(com.zenvavio.quickfin.R.id.category_item_name))
              .setBackgroundColor(ContextCompat.getColor(this, R.color.income));
          break;
        }
        case EXPENSES: {
          ((LinearLayout) findCachedViewById(com.zenvavio.quickfin.R.id.container_category_item))
              .setBackgroundColor(ContextCompat.getColor(this, R.color.expense));
          ((ImageView) findCachedViewById(com.zenvavio.quickfin.R.id.category_item_icon))
              .setBackgroundColor(ContextCompat.getColor(this, R.color.expense));
          ((TextView) findCachedViewById(com.zenvavio.quickfin.R.id.category_item_name))
              .setBackgroundColor(ContextCompat.getColor(this, R.color.expense));
          break;
        }
        default:
          break;
      }
    }
    presenter = new AddTransactionPresenter(ThreadPoolTaskRunner.getInstance(), MainThreadExecutor.getInstance(), this,
        new TransactionManager(this));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_add_transaction, menu);
    return true;
  }

  @Override protected void onResume() {
    super.onResume();
    // Resets the date to today on every resume, so a date picked earlier is replaced after the
    // activity returns from the background.
    date = Calendar.getInstance().getTime();
    ((TextView) findCachedViewById(com.zenvavio.quickfin.R.id.input_date)).setText(DateUtils.formatDate(date));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;

    int itemId = item.getItemId();
    switch (itemId) {
      case R.id.action_save:
        String amount = ((EditText) findCachedViewById(com.zenvavio.quickfin.R.id.input_amount)).getText().toString();
        String description =
            ((EditText) findCachedViewById(com.zenvavio.quickfin.R.id.input_description)).getText().toString();
        // An empty amount, or one that is not a number, shows the error toast.
        boolean isAmountNotempty = amount.length() > 0;
        if (isAmountNotempty) {
          // finish() follows right after update is handed to the presenter, without waiting for
          // onComplete.
          try {
            presenter.update(date, new BigDecimal(amount), description, category);
            finish();
          } catch (NumberFormatException e) {
            Toast.makeText(this, this.getString(R.string.transaction_create_error), Toast.LENGTH_LONG).show();
          }
        } else {
          Toast.makeText(this, this.getString(R.string.transaction_create_error), Toast.LENGTH_LONG)
              .show();
        }
        // The save item is reported handled even when the empty-amount toast is shown.
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override public void onComplete() {
    onBackPressed();
  }

  @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // monthOfYear comes from DatePickerDialog, which counts January as 0.
    date = DateUtils.createDate(year, monthOfYear, dayOfMonth);
    ((TextView) findCachedViewById(com.zenvavio.quickfin.R.id.input_date)).setText(DateUtils.formatDate(date));
  }

  // Looks up a view by id once and keeps it for later calls.
  public View findCachedViewById(int i) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    // A null result from findViewById is cached too, but the null check still looks it up again on
    // the next call.
    View view = (View) viewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      viewCache.put(i, view);
    }
    return view;
  }
}
