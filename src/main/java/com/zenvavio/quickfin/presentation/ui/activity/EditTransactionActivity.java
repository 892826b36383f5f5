/*
 * Screen that loads an existing transaction by the id string in its intent, shows its category,
 * amount, description and date in the add-transaction layout, and writes edits back through a
 * presenter. onCreate wires the toolbar and date field listeners and builds the presenter.
 * onResume reads a fresh transaction from storage and refills every field, so in-memory changes
 * are replaced on each resume. The date callback updates selectedDate, which the save action
 * copies into the transaction along with the amount and title. Views are looked up through a
 * per-activity id cache.
 */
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
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import unnamed.CategoryRepository;
import unnamed.CategoryRepositoryImpl;
import unnamed.DateUtils;
import unnamed.EditTransactionPresenter;
import unnamed.MainThreadExecutor;
import unnamed.ThreadPoolTaskRunner;
import unnamed.Transaction;
import unnamed.TransactionManager;
import unnamed.TransactionRepository;
import unnamed.TransactionSaver;
import unnamed.TransactionType;

public final class EditTransactionActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, TransactionSaver.TransactionSaveCallback {

  /**
   * Built in onCreate with this activity passed as its save callback.
   */
  private TransactionSaver transactionEditor;
  /**
   * Date to store, seeded from the transaction in onResume and replaced whenever onDateSet runs.
   */
  private Date selectedDate;
  private TransactionRepository transactionRepository;

  /**
   * Transaction being edited; it is reloaded on each resume, and the save action changes it in
   * place before handing it to the presenter.
   */
  private Transaction transaction;
  /**
   * Raw map from view id to view, created lazily by findCachedViewById.
   */
  private HashMap viewCache;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reuses the add-transaction layout, so every field id used below comes from it.
    setContentView(R.layout.activity_add_transaction);

    Toolbar toolbar = (Toolbar) findCachedViewById(com.zenvavio.quickfin.R.id.toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_action_navigation_close);
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new EditTransactionBackListener(this));
    ((TextView) findCachedViewById(com.zenvavio.quickfin.R.id.input_date))
        .setOnClickListener(new EditTransactionDatePickerListener(this));
    // The presenter gets the shared task runner and main-thread executor instances, this activity
    // as callback, and its own TransactionManager, separate from the repository created in
    // onResume.
    transactionEditor = new EditTransactionPresenter(ThreadPoolTaskRunner.getInstance(),
        MainThreadExecutor.getInstance(), this,
        new TransactionManager(this));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_add_transaction, menu);
    return true;
  }

  @Override protected void onResume() {
    super.onResume();

    // A new repository is created on every resume.
    transactionRepository = new TransactionManager(this);
    // The "id" extra must hold a UUID string; UUID.fromString throws on malformed text and on a
    // missing (null) extra.
    transaction = transactionRepository.getTransaction(UUID.fromString(getIntent().getStringExtra("id")));

    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    // Language code used to pick the category's name, defaulting to "en" when the preference is
    // unset.
    String langCode = sharedPreferences.getString("PREFERENCE_LANGUAGE_SETTING", "en");

    CategoryRepository categoryRepository = new CategoryRepositoryImpl(this);
    // The category is read again by id, so its name and icon come from the category store rather
    // than from the object the transaction holds.
    Category category = categoryRepository.getCategory(transaction.getCategory().getId());

    ((TextView) findCachedViewById(com.zenvavio.quickfin.R.id.category_item_name)).setText(category.getName(langCode));
    ((ImageView) findCachedViewById(com.zenvavio.quickfin.R.id.category_item_icon)).setImageResource(category.getDrawable());
    ((ImageView) findCachedViewById(com.zenvavio.quickfin.R.id.category_item_icon))
        .setColorFilter(ContextCompat.getColor(this, android.R.color.white));

    ((EditText) findCachedViewById(com.zenvavio.quickfin.R.id.input_amount))
        .setText(transaction.getAmount().toString(), TextView.BufferType.EDITABLE);
    ((EditText) findCachedViewById(com.zenvavio.quickfin.R.id.input_description))
        .setText(transaction.getTitle(), TextView.BufferType.EDITABLE);
    ((TextView) findCachedViewById(com.zenvavio.quickfin.R.id.input_date))
        .setText(DateUtils.formatDate(transaction.getDate()));

    // Only EXPENSES and INCOMES recolour the category row; a null type or any other value keeps
    // the layout's default backgrounds.
    TransactionType type = transaction.getType();
    if (type != null) {
      switch (type) {
        case EXPENSES:
          ((LinearLayout) findCachedViewById(com.zenvavio.quickfin.R.id.container_category_item))
              .setBackgroundColor(ContextCompat.getColor(this, R.color.expense));
          ((ImageView) findCachedViewById(com.zenvavio.quickfin.R.id.category_item_icon))
              .setBackgroundColor(ContextCompat.getColor(this, R.color.expense));
          ((TextView) findCachedViewById(com.zenvavio.quickfin.R.id.category_item_name))
              .setBackgroundColor(ContextCompat.getColor(this, R.color.expense));
          break;
        case INCOMES:
          ((LinearLayout) findCachedViewById(com.zenvavio.quickfin.R.id.container_category_item))
              .setBackgroundColor(ContextCompat.getColor(this, R.color.income));
          ((ImageView) findCachedViewById(com.zenvavio.quickfin.R.id.category_item_icon))
              .setBackgroundColor(ContextCompat.getColor(this, R.color.income));
          ((TextView) findCachedViewById(com.zenvavio.quickfin.R.id.category_item_name))
              .setBackgroundColor(ContextCompat.getColor(this, R.color.income));
          break;
      }
    }

    // Seeding here means that saving without opening the picker keeps the stored date.
    selectedDate = transaction.getDate();
    ((TextView) findCachedViewById(com.zenvavio.quickfin.R.id.input_date)).setText(DateUtils.formatDate(selectedDate));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean isItemSelected;
    switch (item.getItemId()) {
      case R.id.action_save:
        String amount = ((EditText) findCachedViewById(com.zenvavio.quickfin.R.id.input_amount)).getText().toString();
        // An empty amount, or text that is not a decimal such as "12,5", shows the error toast and
        // keeps the screen open.
        if (amount.length() > 0) {
          try {
            // The amount is parsed before the title and date are written, so a rejected amount
            // leaves the transaction unchanged.
            transaction.setAmount(new BigDecimal(amount));
          } catch (NumberFormatException e) {
            Toast.makeText(this, getString(R.string.transaction_create_error), Toast.LENGTH_LONG).show();
            return true;
          }
          transaction.setTitle(((EditText) findCachedViewById(com.zenvavio.quickfin.R.id.input_description)).getText().toString());
          transaction.setDate(selectedDate);

          // The save is handed to the presenter, and the activity finishes in onComplete once the
          // transaction is stored.
          transactionEditor.saveTransaction(transaction);
        } else {
          Toast.makeText(this, getString(R.string.transaction_create_error), Toast.LENGTH_LONG).show();
        }

        // The save item is reported as handled whether or not the input passed.
        isItemSelected = true;
        break;
      default:
        isItemSelected = super.onOptionsItemSelected(item);
    }
    return isItemSelected;
  }

  /**
   * Save callback from the presenter, which closes the editor.
   */
  @Override public void onComplete() {
    finish();
  }

  /**
   * monthOfYear comes from the DatePicker and is zero-based (January is 0); it is passed to
   * DateUtils.createDate unchanged.
   */
  @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    selectedDate = DateUtils.createDate(year, monthOfYear, dayOfMonth);
    ((TextView) findCachedViewById(com.zenvavio.quickfin.R.id.input_date)).setText(DateUtils.formatDate(selectedDate));
  }

  // Looks a view up once and keeps it by id for later calls.
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<Integer, View>();
    }
    // A null result is stored too, and reading it back counts as a miss, so ids that are not found
    // are looked up again on every call.
    View view = (View) viewCache.get(id);
    if (null == view) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }
}
