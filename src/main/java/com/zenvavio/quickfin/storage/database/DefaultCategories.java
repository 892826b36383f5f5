/*
 * Builds the fixed set of categories that DatabaseHelper.onCreate inserts into a newly created
 * database. Each category gets a hard-coded UUID, a TransactionType, an icon resource from
 * R.mipmap, and a name under each of the keys "id" and "en". The list holds the income categories
 * first and then the expense ones. No state is kept between calls, so each call returns a new list
 * of new objects.
 */
package com.zenvavio.quickfin.storage.database;

import com.zenvavio.quickfin.domain.model.Category;
import com.kodelous.quickfin.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.TransactionType;

/**
 * Has no fields, so any instance behaves the same. DatabaseHelper creates one just to call the
 * method below.
 */
public final class DefaultCategories {

    /**
     * Returns 32 categories in a fixed order: 5 with TransactionType.INCOMES followed by 27 with
     * TransactionType.EXPENSES. onCreate inserts them in this same order.
     */
    public final List<Category> createDefaultCategories() {
        // A new ArrayList is made on every call, so a caller can add to or remove from the result
        // without affecting later calls.
        ArrayList<Category> categories = new ArrayList<>();
        // The UUID is fixed rather than random, so every database seeded from this list gives this
        // category the same id. Changing a literal changes only the id that newly created
        // databases get. Databases that already exist keep the old one, because onCreate runs once
        // per database file. UUID.fromString throws IllegalArgumentException for a malformed
        // literal, and that would surface while onCreate is running.
        Category category = new Category(UUID.fromString("af965657-1757-4bb1-975f-a5f2c69f831a"), TransactionType.INCOMES, R.mipmap.ic_income_salary);
        // Each category receives one name per key, and every entry here sets both "id" and "en".
        category.putName("id", "Gaji");
        category.putName("en", "Salary");
        categories.add(category);
        // The one category variable is reassigned for each entry. The list still holds the earlier
        // object, so reusing the variable loses nothing.
        category = new Category(UUID.fromString("94924269-864a-47ea-9d28-23c649b21e2c"), TransactionType.INCOMES, R.mipmap.ic_income_giving);
        category.putName("id", "Pemberian");
        category.putName("en", "Giving");
        categories.add(category);
        // The third argument is a resource id from the app's generated R class. Renaming or
        // removing the mipmap file breaks this line at compile time rather than at run time.
        category = new Category(UUID.fromString("c005dab3-88cd-4bd3-88e7-df54ff5f91e4"), TransactionType.INCOMES, R.mipmap.ic_income_commission);
        category.putName("id", "Komisi");
        category.putName("en", "Commission");
        categories.add(category);
        category = new Category(UUID.fromString("01a1f131-1e94-483a-ba7a-c326c3a24e30"), TransactionType.INCOMES, R.mipmap.ic_income_sales_revenue);
        category.putName("id", "Pendapatan Penjualan");
        category.putName("en", "Sales Revenue");
        categories.add(category);
        // Last income entry; the expense group starts right after it.
        category = new Category(UUID.fromString("363a32f3-5b43-4b6c-a688-cd0999355183"), TransactionType.INCOMES, R.mipmap.ic_income_other_revenue);
        category.putName("id", "Pendapatan Lainnya");
        category.putName("en", "Other Revenue");
        categories.add(category);
        // First expense category. From here on TransactionType.EXPENSES is passed, which separates
        // these entries from the income ones above.
        category = new Category(UUID.fromString("67c4fecd-1c46-4bb0-89e6-a53f17016092"), TransactionType.EXPENSES, R.mipmap.ic_expence_salary_tax);
        category.putName("id", "Pajak Penghasilan Pph");
        category.putName("en", "Salary Tax");
        categories.add(category);
        category = new Category(UUID.fromString("bd92bd5e-08aa-42e0-9450-c2b28d9e43ef"), TransactionType.EXPENSES, R.mipmap.ic_expence_land_and_building_tax);
        // From this entry on, the "en" name is put before the "id" name, the reverse of the income
        // entries.
        category.putName("en", "Land & Building Tax");
        category.putName("id", "Pajak Bumi dan Bangunan");
        categories.add(category);
        category = new Category(UUID.fromString("d9a7df66-6701-4dff-818b-338f28ab21d6"), TransactionType.EXPENSES, R.mipmap.ic_expence_bank_service);
        category.putName("en", "Bank Service Charges");
        category.putName("id", "Biaya Administrasi Bank");
        categories.add(category);
        category = new Category(UUID.fromString("b2c49544-819f-4676-ab13-69d35980c425"), TransactionType.EXPENSES, R.mipmap.ic_expence_family);
        category.putName("en", "Family");
        category.putName("id", "Keluarga");
        categories.add(category);
        category = new Category(UUID.fromString("e4858b1c-bd2b-47f2-a562-8b6f851af44e"), TransactionType.EXPENSES, R.mipmap.ic_expence_medical);
        category.putName("en", "Medical");
        category.putName("id", "Kesehatan");
        categories.add(category);
        category = new Category(UUID.fromString("049dcd50-fb90-4d3a-97eb-d5ef6f785cf7"), TransactionType.EXPENSES, R.mipmap.ic_expence_home);
        category.putName("en", "Home");
        category.putName("id", "Rumah");
        categories.add(category);
        category = new Category(UUID.fromString("ca14ea08-7fe4-4e34-bd35-274065a72701"), TransactionType.EXPENSES, R.mipmap.ic_expence_education);
        category.putName("en", "Education");
        category.putName("id", "Edukasi");
        categories.add(category);
        category = new Category(UUID.fromString("6df428eb-ad55-421a-9baf-4e5f933a596d"), TransactionType.EXPENSES, R.mipmap.ic_expence_rent);
        category.putName("en", "Rent");
        category.putName("id", "Biaya Sewa");
        categories.add(category);
        category = new Category(UUID.fromString("769f879f-774f-4afd-8a0d-4f4691551069"), TransactionType.EXPENSES, R.mipmap.ic_expence_home_and_repair);
        category.putName("en", "Home & Repair");
        category.putName("id", "Perbaikan Rumah");
        categories.add(category);
        category = new Category(UUID.fromString("67efe784-590a-419c-b2b4-016f03e0bf89"), TransactionType.EXPENSES, R.mipmap.ic_expence_household);
        category.putName("en", "Household");
        category.putName("id", "Keperluan Rumah Tangga");
        categories.add(category);
        category = new Category(UUID.fromString("037d5c52-9605-471d-86ab-0da65a4b3ab6"), TransactionType.EXPENSES, R.mipmap.ic_expence_kitchen_needs);
        category.putName("en", "Kitchen Needs");
        category.putName("id", "Kebutuhan Dapur");
        categories.add(category);
        category = new Category(UUID.fromString("c9a3841d-88ab-45d0-97ba-a9bc191b6033"), TransactionType.EXPENSES, R.mipmap.ic_expence_automotive);
        category.putName("en", "Automotive");
        category.putName("id", "Kendaraan");
        categories.add(category);
        // This entry and the later "Gas & Electricity" one are separate categories, each with its
        // own UUID and icon.
        category = new Category(UUID.fromString("d104e2d6-53f9-4814-a51c-040cf82da849"), TransactionType.EXPENSES, R.mipmap.ic_expence_gas);
        category.putName("en", "Gas");
        category.putName("id", "Bensin");
        categories.add(category);
        category = new Category(UUID.fromString("7f35f66f-e1bc-4688-8b0d-63679957e7ef"), TransactionType.EXPENSES, R.mipmap.ic_expence_registration);
        category.putName("en", "Registration");
        category.putName("id", "Biaya Registrasi");
        categories.add(category);
        category = new Category(UUID.fromString("3cd00d41-ba5f-4c5b-ab74-a1c751e98d9a"), TransactionType.EXPENSES, R.mipmap.ic_expence_service);
        category.putName("en", "Service");
        category.putName("id", "Jasa");
        categories.add(category);
        category = new Category(UUID.fromString("ee0be552-bab4-4e0a-bc34-09c265593a67"), TransactionType.EXPENSES, R.mipmap.ic_expence_due_and_subscription);
        category.putName("en", "Dues and Subscription");
        category.putName("id", "Biaya Langganan");
        categories.add(category);
        category = new Category(UUID.fromString("79764a4d-f9bb-4d13-8109-91d221635541"), TransactionType.EXPENSES, R.mipmap.ic_expence_meals_and_entertainment);
        category.putName("en", "Meals & Entertainment");
        category.putName("id", "Makanan & Hiburan");
        categories.add(category);
        category = new Category(UUID.fromString("e414a36f-55b5-4f1f-b115-5009eb27dfbc"), TransactionType.EXPENSES, R.mipmap.ic_expence_dining);
        category.putName("en", "Dining");
        category.putName("id", "Makan Malam");
        categories.add(category);
        category = new Category(UUID.fromString("e8a265bd-db4d-4a87-be82-c0bd53719e50"), TransactionType.EXPENSES, R.mipmap.ic_expence_soft_drink_and_snack);
        category.putName("en", "Soft Drink & Snack");
        category.putName("id", "Makanan dan Minuman Ringan");
        categories.add(category);
        category = new Category(UUID.fromString("a420f9bb-c762-4af7-a0e4-b6ade0ab1b3e"), TransactionType.EXPENSES, R.mipmap.ic_expence_utility);
        category.putName("en", "Utilities");
        category.putName("id", "Peralatan");
        categories.add(category);
        category = new Category(UUID.fromString("58daadcd-c0e1-41ea-b8fc-176941247492"), TransactionType.EXPENSES, R.mipmap.ic_expence_internet);
        category.putName("en", "Internet");
        // Both keys may hold the same text, as here.
        category.putName("id", "Internet");
        categories.add(category);
        category = new Category(UUID.fromString("27271e8d-a001-429b-a9c7-a419f4d0c4e1"), TransactionType.EXPENSES, R.mipmap.ic_expence_gas_and_electricity);
        category.putName("en", "Gas & Electricity");
        category.putName("id", "Gas & Listrik");
        categories.add(category);
        category = new Category(UUID.fromString("b1bee915-69fb-4505-b915-dbb060d8199d"), TransactionType.EXPENSES, R.mipmap.ic_expence_telephone);
        category.putName("en", "Telephone");
        category.putName("id", "Telepon");
        categories.add(category);
        // All 32 UUID literals in this method differ from one another. A repeated literal would
        // give two entries the same UUID, which is the id type of DatabaseHelper's category DAO.
        category = new Category(UUID.fromString("0bf03622-5104-46f1-b666-dd89c0e75cef"), TransactionType.EXPENSES, R.mipmap.ic_expence_water);
        category.putName("en", "Water");
        category.putName("id", "Air");
        categories.add(category);
        category = new Category(UUID.fromString("b0ef348f-98c8-42ca-b026-80f9a8fdd1e8"), TransactionType.EXPENSES, R.mipmap.ic_expence_garbage_and_recycling);
        category.putName("en", "Garbage");
        category.putName("id", "Sampah");
        categories.add(category);
        category = new Category(UUID.fromString("922f8c30-8d18-4f43-8bf1-2c071101f120"), TransactionType.EXPENSES, R.mipmap.ic_expence_cable_tv);
        category.putName("en", "Cable TV");
        category.putName("id", "TV Kabel");
        categories.add(category);
        // The last entry, so it is the last item of the returned list and the last category
        // onCreate inserts.
        category = new Category(UUID.fromString("5a3defb0-f5e4-4dee-b895-b78c3b58d690"), TransactionType.EXPENSES, R.mipmap.ic_expence_other_expence);
        category.putName("en", "Other Expense");
        category.putName("id", "Pengeluaran Lainnya");
        categories.add(category);
        return categories;
    }

}
