/*
 * Drives the menu editor end to end against the stub backend. It covers the lists of menus, of a
 * menu's categories, of a category's products and of modifier groups, plus each list's create and
 * edit form. Helpers lay out RecyclerViews to read rows, fill fields, set picker wheels, tap
 * action-sheet rows and play gallery, camera and uCrop results by hand. A typical test goes from a
 * list to a form and saves. It checks what the backend stored, hands the form's result back with
 * returnTo and waits for the list to reload. Each test starts from a fresh backend holding menu
 * 11, categories 12 and 13, products 41 and 42 and modifier group 30.
 */
package com.qualelor.shop

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import com.flydeliveries.shop.R
import com.qualelor.shop.bean.Category
import com.qualelor.shop.bean.product.Menu
import com.qualelor.shop.bean.product.Modifier
import com.qualelor.shop.ui.product.activitites.CategoryListActivity
import com.qualelor.shop.ui.product.activitites.CreateCategoryActivity
import com.qualelor.shop.ui.product.activitites.CreateMenuActivity
import com.qualelor.shop.ui.product.activitites.CreateModifierActivity
import com.qualelor.shop.ui.product.activitites.CreateProductActivity
import com.qualelor.shop.ui.product.activitites.MenuListActivity
import com.qualelor.shop.ui.product.activitites.ModifierListActivity
import com.qualelor.shop.ui.product.activitites.ProductListActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.backend.Img
import stub.backend.ModifierItem
import stub.backend.Schedule
import java.io.File
import java.time.Duration

/** Menus, categories, products and modifier groups, from the menu editor. */
class MenuEditorTest : AppTest() {

    @Before
    fun signedIn() { signIn() }

    // ---- helpers ----

    /** Types into a field, which then has the focus (Robolectric keeps an activity's focus in its shadow). */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).let { shadowOf(this).setCurrentFocus(it); it.setText(text) }
    /**
     * Unlike the Activity version, this leaves the focus where it is; it is used for fields inside
     * rows such as the modifier items.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Measuring and laying the RecyclerView out at 1080x4000 px makes it bind its child views now.
     * childCount then counts the rows laid out in that space, not the adapter's item count. The
     * default id is the list shared by the menu, category, product and modifier screens.
     */
    private fun Activity.rows(id: Int = R.id.recyclerViewMenu): List<View> {
        val rv = findViewById<RecyclerView>(id)
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        rv.measure(spec, View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }
    /**
     * Reads the txt_name text of each row of the default list, in screen order; the tests compare
     * this against expected lists, such as Noodles then Drinks.
     */
    private fun Activity.names() = rows().map { it.text(R.id.txt_name) }

    /**
     * Walks depth-first: the view itself comes first if it matches, then each child's matches in
     * child order. pick depends on this order to give each NumberPicker its value.
     */
    private fun <T : View> View.all(cls: Class<T>): List<T> =
        (if (cls.isInstance(this)) listOf(cls.cast(this)) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(cls) } } ?: emptyList())

    /**
     * The latest dialog shown anywhere in the test, not tied to one activity; alert, confirm, pick
     * and sheet all act on it.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun alert(): String = dialog().findViewById<TextView>(android.R.id.message).text.toString()
    /**
     * Casts to the support AlertDialog, so a ClassCastException is thrown if the latest dialog is
     * some other kind.
     */
    private fun confirm() = assertTrue((dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick())

    /** Sets the wheels of the picker dialog just shown and presses its submit button. */
    private fun pick(vararg values: Int) {
        // The i-th wheel in tree order gets values[i]. In a time picker, pick(9, 30) sets the
        // first wheel to 9 and the second to 30, which the form shows as "09:30". Passing fewer
        // values than there are wheels throws an index error.
        dialog().window!!.decorView.all(NumberPicker::class.java).forEachIndexed { i, p -> p.value = values[i] }
        confirm()
    }

    /** Taps the row of the action sheet just shown. */
    private fun sheet(item: String) =
        tap(dialog().window!!.decorView.all(TextView::class.java).first { it.text.toString() == item })

    /**
     * An empty string means infoView is hidden. When it is shown, its second child holds the
     * message, such as "No result".
     */
    private fun Activity.info(): String =
        findViewById<ViewGroup>(R.id.infoView).let { if (it.visibility == View.VISIBLE) (it.getChildAt(1) as TextView).text.toString() else "" }

    /** The GET requests for [path] that the backend has had, once any still on their way have landed. */
    private fun loads(path: String): Int {
        // Requests and their answers run on other threads. The 300 ms pause lets in-flight GETs
        // reach the backend, and idling runs any callbacks they posted before the log is counted.
        // Only exact "GET path" entries count.
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        return backend.calls.count { it == "GET $path" }
    }

    /** Hands [done]'s result back to [from], which started it for a result. */
    private fun returnTo(from: Activity, done: Activity) {
        // The form must already have called finish. receiveResult then hands its result code and
        // result intent to from, matched by the intent that started the form.
        assertTrue(done.isFinishing)
        shadowOf(from).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
    }

    /** Plays uCrop: writes the crop ([bytes]) where the app asked and answers with its uri. */
    private fun crop(act: Activity, bytes: ByteArray = byteArrayOf(1, 2, 3)) {
        // The crop must be the next activity started for a result. Its output uri is a file path,
        // so the bytes are written straight to that file before RESULT_OK is returned with the
        // same uri.
        val request = shadowOf(act).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, request.intent.component!!.className)
        val out = request.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        File(out.path!!).writeBytes(bytes)
        shadowOf(act).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
    }

    /**
     * Waits until the seeded menu's row has been bound.
     */
    private fun menus(): MenuListActivity = start(MenuListActivity::class.java).get().also { m -> waitUntil { m.rows().isNotEmpty() } }
    private fun categories(): CategoryListActivity {
        val menus = menus()
        // A menu row's btn_menu opens that menu's categories. The seed menu has two, Noodles and
        // Drinks, so the wait ends at exactly two rows.
        tap(menus.rows()[0].findViewById(R.id.btn_menu))
        return follow(menus, CategoryListActivity::class.java).also { c -> waitUntil { c.rows().size == 2 } }
    }
    private fun products(): ProductListActivity {
        val categories = categories()
        // The first category row is Noodles (id 12), whose single product Beef noodle soup shows
        // up in the list.
        tap(categories.rows()[0].findViewById(R.id.btn_category))
        return follow(categories, ProductListActivity::class.java).also { p -> waitUntil { p.rows().isNotEmpty() } }
    }
    /**
     * Started on its own rather than from a product form; the wait ends once Spice level is bound.
     */
    private fun modifiers(): ModifierListActivity =
        start(ModifierListActivity::class.java).get().also { m -> waitUntil { m.rows().isNotEmpty() } }

    // ---- menus ----

    @Test
    fun menusAreListedWithTheirSchedules() {
        // single() also fails if any other menu row shows up.
        val row = menus().rows().single()
        assertEquals("All day", row.text(R.id.txt_name))
        assertEquals("Everyday 08:00-22:00\n", row.text(R.id.txt_schedule))
    }

    @Test
    fun createMenuWithDaysAndHoursFromThePickers() {
        val list = menus()
        // On every list screen here, the toolbar button with id toolbar_btn_problem opens the
        // create form.
        list.tap(R.id.toolbar_btn_problem)
        val create = follow(list, CreateMenuActivity::class.java)
        create.type(R.id.txt_name, "Lunch")
        create.type(R.id.txt_name_kh, "អាហារថ្ងៃត្រង់")
        create.type(R.id.txt_name_ch, "午餐")
        // The form starts with one schedule row; btn_add_more adds the second row, which the loop
        // below fills in as child 1.
        create.tap(R.id.btn_add_more)
        val times = create.findViewById<LinearLayout>(R.id.layout_time)
        // Worked values: row 0 sets day wheel 2, which shows "Everyday" and saves "1-7", from
        // 09:30, to 9+5 = 14:00. Row 1 sets day wheel 3, which saves Sunday "7-7", from 10:00 to
        // 15:00.
        listOf(2 to (9 to 30), 3 to (10 to 0)).forEachIndexed { i, (day, from) ->
            val row = times.getChildAt(i)
            tap(row.findViewById(R.id.txt_day)); pick(day)
            tap(row.findViewById(R.id.txt_from)); pick(from.first, from.second)
            tap(row.findViewById(R.id.txt_to)); pick(from.first + 5, 0)
        }
        assertEquals("Everyday", times.getChildAt(0).text(R.id.txt_day))
        assertEquals("09:30", times.getChildAt(0).text(R.id.txt_from))
        create.tap(R.id.btnSave)
        // Saving posts to the backend on another thread, and the form finishes only once the
        // answer is in, so the backend is read after this wait.
        waitUntil { create.isFinishing }
        val menu = backend.menus.last()
        assertEquals(listOf("Lunch", "អាហារថ្ងៃត្រង់", "午餐"), listOf(menu.name, menu.nameKm, menu.nameCn))
        assertEquals(listOf(Schedule("1-7", "Everyday", "09:30", "14:00"), Schedule("7-7", "Sunday", "10:00", "15:00")), menu.schedules)
        returnTo(list, create)
        waitUntil { list.rows().size == 2 }
        assertEquals("Everyday 09:30-14:00\nSunday 10:00-15:00\n", list.rows()[1].text(R.id.txt_schedule))
    }

    @Test
    fun editMenu() {
        val list = menus()
        // A row's btn_edit has to be tapped before the screen's btnEdit or btnDelete, which then
        // act on that row.
        tap(list.rows()[0].findViewById(R.id.btn_edit))
        list.tap(R.id.btnEdit)
        val edit = follow(list, CreateMenuActivity::class.java)
        assertEquals("All day", edit.findViewById<EditText>(R.id.txt_name).text.toString())
        val row = edit.findViewById<LinearLayout>(R.id.layout_time).getChildAt(0)
        assertEquals(listOf("Everyday", "08:00", "22:00"), listOf(row.text(R.id.txt_day), row.text(R.id.txt_from), row.text(R.id.txt_to)))
        edit.type(R.id.txt_name, "All day long")
        // Only the closing time changes, to 23:00; the day and opening time keep their loaded
        // values.
        tap(row.findViewById(R.id.txt_to)); pick(23, 0)
        edit.tap(R.id.btnSave)
        waitUntil { edit.isFinishing }
        assertEquals("All day long", backend.menus.single().name)
        assertEquals(listOf(Schedule("1-7", "Everyday", "08:00", "23:00")), backend.menus.single().schedules)
        returnTo(list, edit)
        waitUntil { list.names() == listOf("All day long") }
    }

    @Test
    fun deleteMenuAfterTheConfirm() {
        val list = menus()
        tap(list.rows()[0].findViewById(R.id.btn_edit))
        list.tap(R.id.btnDelete)
        assertEquals("Delete this item?", alert())
        confirm()
        // Both conditions are awaited because the delete and the list's reload arrive separately.
        waitUntil { backend.menus.isEmpty() && list.info() == "No result" }
        // Deleting the menu is expected to take its categories and their products with it in the
        // backend.
        assertTrue(backend.menuCategories.isEmpty() && backend.products.isEmpty())
        assertTrue(list.rows().isEmpty())
    }

    @Test
    fun eachDeleteReloadsItsListOnceItIsDone() {
        // A second menu, Night (id 20), makes the menu list go from two rows to one and then to
        // none.
        backend.menus += backend.menus[0].copy(id = 20, name = "Night")
        // Counts the list's GETs for path before and after one delete. Exactly one more load means
        // each delete reloads its list once, not zero or two times.
        fun deleteFirst(list: Activity, path: String, left: List<String>) {
            val before = loads(path)
            tap(list.rows()[0].findViewById(R.id.btn_edit))
            list.tap(R.id.btnDelete)
            confirm()
            waitUntil { list.names() == left }
            assertEquals(1, loads(path) - before)
        }
        val categories = categories()
        // Categories of menu 11: deleting Noodles leaves Drinks, then deleting Drinks leaves
        // nothing.
        deleteFirst(categories, "v1.0/menu/11/categories", listOf("Drinks"))
        deleteFirst(categories, "v1.0/menu/11/categories", listOf())
        // A new menu list is started here because the categories screen above was opened from an
        // earlier one.
        val menus = menus()
        deleteFirst(menus, "v1.0/menus", listOf("Night"))
        deleteFirst(menus, "v1.0/menus", listOf())
    }

    // ---- categories ----

    @Test
    fun categoriesOfAMenuAreListed() {
        val categories = categories()
        // The category list's toolbar shows the name of the menu it belongs to.
        assertEquals("All day", categories.text(R.id.toolbar_title))
        assertEquals(listOf("Noodles", "Drinks"), categories.names())
    }

    @Test
    fun createCategory() {
        val list = categories()
        list.tap(R.id.toolbar_btn_problem)
        val create = follow(list, CreateCategoryActivity::class.java)
        create.type(R.id.txt_name, "Rice")
        create.type(R.id.txt_name_kh, "បាយ")
        create.type(R.id.txt_name_ch, "米饭")
        // The Activity type helper leaves the focus on the last field it filled, so the focus is
        // cleared before saving.
        shadowOf(create).setCurrentFocus(null)   // no field holds the focus when save is tapped
        create.tap(R.id.btn_save)
        waitUntil { create.isFinishing }
        val c = backend.menuCategories.last()
        // The new category gets menu 11, the menu whose btn_menu opened this list.
        assertEquals(listOf(11, "Rice", "បាយ", "米饭"), listOf(c.menuId, c.name, c.nameKm, c.nameCn))
        returnTo(list, create)
        waitUntil { list.names() == listOf("Noodles", "Drinks", "Rice") }
    }

    @Test
    fun editCategory() {
        val list = categories()
        tap(list.rows()[1].findViewById(R.id.btn_edit))
        list.tap(R.id.btnEdit)
        val edit = follow(list, CreateCategoryActivity::class.java)
        assertEquals("Drinks", edit.findViewById<EditText>(R.id.txt_name).text.toString())
        edit.type(R.id.txt_name, "Cold drinks")
        edit.tap(R.id.btn_save)
        waitUntil { edit.isFinishing }
        // Id 13 is Drinks, the second row, which was the one chosen for editing.
        assertEquals("Cold drinks", backend.menuCategories.single { it.id == 13 }.name)
        returnTo(list, edit)
        waitUntil { list.names() == listOf("Noodles", "Cold drinks") }
    }

    @Test
    fun deleteCategory() {
        val list = categories()
        tap(list.rows()[0].findViewById(R.id.btn_edit))
        list.tap(R.id.btnDelete)
        confirm()
        waitUntil { list.names() == listOf("Drinks") }
        // Deleting Noodles (id 12) leaves only category 13.
        assertEquals(listOf(13), backend.menuCategories.map { it.id })
        // Product 41, which sat in Noodles, goes with it; product 42 stays.
        assertEquals(listOf(42), backend.products.map { it.id })
    }

    // ---- products ----

    @Test
    fun productsOfACategoryAreListed() {
        val products = products()
        assertEquals("Noodles", products.text(R.id.toolbar_title))
        val row = products.rows().single()
        // The price 3.5 is shown with a leading dollar sign and no trailing zero.
        assertEquals(listOf("Beef noodle soup", "$3.5"), listOf(row.text(R.id.txt_name), row.text(R.id.txt_price)))
    }

    @Test
    fun createProductWithImageFromGalleryAndGalleryPhotosFromTheCamera() {
        // Robolectric's package manager resolves no activity for ACTION_IMAGE_CAPTURE unless one
        // is registered, so a fake camera activity is added for the "Take a photo" path.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Shoot" } })
        val list = products()
        list.tap(R.id.toolbar_btn_problem)
        val create = follow(list, CreateProductActivity::class.java)
        val boxes = create.findViewById<View>(R.id.layout_category)
        // The category checkboxes are filled in from a network answer, so the test waits for all
        // three before ticking one.
        waitUntil { boxes.all(CheckBox::class.java).size == 3 }
        create.type(R.id.txt_name, "Pork noodle soup")
        create.type(R.id.txt_name_kh, "គុយទាវសាច់ជ្រូក")
        create.type(R.id.txt_name_ch, "猪肉面")
        create.type(R.id.txt_sku, "NS-002")
        create.type(R.id.txt_price, "4.25")
        // The "Khmer food" box carries category id 3, which shows up as categoryIds [3] on the
        // saved product.
        boxes.all(CheckBox::class.java).first { it.text.toString() == "Khmer food" }.isChecked = true
        // main image: gallery, then uCrop
        create.tap(R.id.layout_add_image)
        sheet("Choose from gallery")
        // Picking a row of the action sheet also dismisses it.
        assertFalse(dialog().isShowing)
        val gallery = shadowOf(create).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        // The gallery answers with a content uri; the app then asks uCrop to crop it, which crop
        // plays out.
        shadowOf(create).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        crop(create)
        // The main image's add tile is hidden once a cropped image is set.
        assertEquals(View.GONE, create.findViewById<View>(R.id.layout_add_image).visibility)
        // gallery image: camera, then uCrop
        tap(create.rows(R.id.recyclerView)[0].findViewById(R.id.layout_add_sub_image))
        sheet("Take a photo")
        val camera = shadowOf(create).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera answers with no data intent; the app goes straight on to uCrop.
        shadowOf(create).receiveResult(camera.intent, Activity.RESULT_OK, null)
        crop(create)
        // The gallery list now holds two rows: the add tile and one photo.
        assertEquals(2, create.rows(R.id.recyclerView).size)
        // a second gallery photo from the camera keeps the first one
        tap(create.rows(R.id.recyclerView)[0].findViewById(R.id.layout_add_sub_image))
        sheet("Take a photo")
        shadowOf(create).receiveResult(shadowOf(create).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        crop(create, byteArrayOf(4, 5, 6))
        // Three rows: the tile and both photos, so the second photo did not replace the first.
        assertEquals(3, create.rows(R.id.recyclerView).size)
        create.tap(R.id.btn_save)
        waitUntil { create.isFinishing }
        val p = backend.products.last()
        // menuCategoryId 12 is Noodles, the category whose product list this form came from. The
        // price text "4.25" is saved as 4.25.
        assertEquals(listOf("Pork noodle soup", "គុយទាវសាច់ជ្រូក", "猪肉面", "NS-002", 4.25, 12, listOf(3)),
            listOf(p.name, p.nameKm, p.nameCn, p.sku, p.price, p.menuCategoryId, p.categoryIds))
        assertTrue(p.image.url.endsWith(".png"))
        assertEquals(listOf(listOf<Byte>(1, 2, 3), listOf<Byte>(4, 5, 6)),
            p.gallery.map { OkHttpClient().newCall(Request.Builder().url(it.url).build()).execute().body()!!.bytes().toList() })
        returnTo(list, create)
        waitUntil { list.names() == listOf("Beef noodle soup", "Pork noodle soup") }
    }

    @Test
    fun editProductAndRemoveAGalleryImage() {
        val list = products()
        // Tapping a product row's layout opens it for editing, while btn_edit selects it for the
        // screen's delete button.
        tap(list.rows()[0].findViewById(R.id.layout))
        val edit = follow(list, CreateProductActivity::class.java)
        val modifierRows = edit.findViewById<ViewGroup>(R.id.layout_modifiers)
        // The product's modifier groups and the category checkboxes both arrive from the network,
        // so both are awaited.
        waitUntil { modifierRows.childCount == 1 && edit.findViewById<View>(R.id.layout_category).all(CheckBox::class.java).size == 3 }
        assertEquals("Spice level", modifierRows.getChildAt(0).text(R.id.txt_modifier))
        // Each checkbox's tag is its category id; product 41 is in categories 1 and 3.
        assertEquals(listOf(1, 3), edit.findViewById<View>(R.id.layout_category).all(CheckBox::class.java).filter { it.isChecked }.map { it.tag })
        assertEquals("3.5", edit.findViewById<EditText>(R.id.txt_price).text.toString())
        // Row 0 is the add tile, so row 1 is the product's only gallery image; closing it leaves
        // just the tile.
        tap(edit.rows(R.id.recyclerView)[1].findViewById(R.id.btn_close))
        assertEquals(1, edit.rows(R.id.recyclerView).size)
        edit.type(R.id.txt_price, "4")
        edit.tap(R.id.btn_save)
        waitUntil { edit.isFinishing }
        val p = backend.products.first { it.id == 41 }
        // Saved: price 4.0, main image id 60 unchanged, gallery empty, modifier groups [30] and
        // categories [1, 3], both kept.
        assertEquals(listOf(4.0, 60, listOf<Any>(), listOf(30), listOf(1, 3)), listOf(p.price, p.image.id, p.gallery, p.modifierIds, p.categoryIds))
        returnTo(list, edit)
        // The list reloads and shows the new price as "$4.0".
        waitUntil { list.rows().single().text(R.id.txt_price) == "$4.0" }
    }

    @Test
    fun theAddImageTileStaysFirstInALongGallery() {
        // Product 41 already has one gallery image, so five more make six images plus the add
        // tile, which is seven rows.
        backend.products.first { it.id == 41 }.gallery += (70..74).map { Img(it, "https://img.noodle-house.test/extra-$it.png") }
        val list = products()
        tap(list.rows()[0].findViewById(R.id.layout))
        val edit = follow(list, CreateProductActivity::class.java)
        assertEquals(7, edit.rows(R.id.recyclerView).size)
        // Removing the last image (row 6) must leave row 0 as the add tile: its add view is
        // visible and its close button hidden.
        tap(edit.rows(R.id.recyclerView)[6].findViewById(R.id.btn_close))
        val tile = edit.rows(R.id.recyclerView)[0]
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(tile.findViewById<View>(R.id.layout_add_sub_image).visibility, tile.findViewById<View>(R.id.btn_close).visibility))
    }

    @Test
    fun deleteProduct() {
        val list = products()
        tap(list.rows()[0].findViewById(R.id.btn_edit))
        list.tap(R.id.btnDelete)
        confirm()
        // Once the only product of Noodles is gone, the list shows "No result".
        waitUntil { list.info() == "No result" }
        assertEquals(listOf(42), backend.products.map { it.id })
        assertTrue(list.rows().isEmpty())
    }

    // ---- modifier groups ----

    @Test
    fun searchModifierGroupsAndPickOneForAProduct() {
        // The forms here take their parent id in an extra keyed by Build.ID; 12 is the Noodles
        // category.
        val product = start(CreateProductActivity::class.java, Intent(app, CreateProductActivity::class.java).putExtra(Build.ID, 12)).get()
        product.tap(R.id.btn_choose)
        val list = follow(product, ModifierListActivity::class.java)
        waitUntil { list.names() == listOf("Spice level") }
        val search = list.findViewById<SearchView>(R.id.searchView)
        // Submitting "zzz" matches no group, so the list empties and shows "No result".
        search.setQuery("zzz", true)
        waitUntil { list.info() == "No result" }
        assertTrue(list.rows().isEmpty())
        // "spi" brings back Spice level, and the info view is hidden again.
        search.setQuery("spi", true)
        waitUntil { list.info() == "" }
        // A modifier row's btn_menu picks that group: the list puts the Modifier into its result
        // under "data".
        tap(list.rows().single().findViewById(R.id.btn_menu))
        assertEquals(30, (shadowOf(list).resultIntent.getSerializableExtra("data") as Modifier).id)
        returnTo(product, list)
        val row = product.findViewById<ViewGroup>(R.id.layout_modifiers).getChildAt(0)
        assertEquals("Spice level", row.text(R.id.txt_modifier))
        // The added row's tag holds the picked group's id.
        assertEquals(30, row.findViewById<View>(R.id.txt_modifier).tag)
    }

    @Test
    fun createModifierGroupWithARangeAndItems() {
        val list = modifiers()
        list.tap(R.id.toolbar_btn_problem)
        val create = follow(list, CreateModifierActivity::class.java)
        create.type(R.id.txt_name, "Toppings")
        create.type(R.id.txt_name_kh, "គ្រឿងបន្ថែម")
        create.type(R.id.txt_name_ch, "配料")
        // btn_choose opens a one-wheel picker. Wheel value 1 shows "Select a range" and is saved
        // as itemSelectedType 2.
        create.tap(R.id.btn_choose); pick(1)
        assertEquals("Select a range", create.text(R.id.txt_option))
        create.type(R.id.txt_from, "1")
        create.type(R.id.txt_to, "2")
        create.findViewById<RadioButton>(R.id.rdoRequired).performClick()
        create.tap(R.id.btn_add_more)
        val items = create.findViewById<ViewGroup>(R.id.layout_item_fee)
        // The form starts with one item row, and btn_add_more added the second one.
        items.getChildAt(0).apply { type(R.id.txt_item, "Egg"); type(R.id.txt_fee, "0.5") }
        items.getChildAt(1).apply { type(R.id.txt_item, "Cheese"); type(R.id.txt_fee, "1") }
        create.tap(R.id.btnSave)
        waitUntil { create.isFinishing }
        val m = backend.modifiers.last()
        // Worked result: range 1 to 2 gives requiredMin 1 and requiredMax 2, the required radio
        // gives isRequired 1, and the type is 2.
        assertEquals(listOf("Toppings", "គ្រឿងបន្ថែម", "配料", 2, 1, 2, 1), listOf(m.name, m.nameKm, m.nameCn, m.itemSelectedType, m.requiredMin, m.requiredMax, m.isRequired))
        assertEquals(listOf("Egg" to 0.5, "Cheese" to 1.0), m.items.map { it.name to it.fee })
        returnTo(list, create)
        waitUntil { list.names() == listOf("Spice level", "Toppings") }
    }

    @Test
    fun editModifierGroupKeepsItemIdsInStep() {
        val list = modifiers()
        tap(list.rows()[0].findViewById(R.id.btn_edit))
        val edit = follow(list, CreateModifierActivity::class.java)
        assertEquals("1", edit.findViewById<EditText>(R.id.txt_from).text.toString())
        val items = edit.findViewById<ViewGroup>(R.id.layout_item_fee)
        // Group 30 comes with two items, Not spicy and Spicy.
        assertEquals(listOf("Not spicy", "Spicy"), (0..1).map { items.getChildAt(it).findViewById<EditText>(R.id.txt_item).text.toString() })
        // the first item is blanked out (dropped), the second renamed, a third added
        items.getChildAt(0).apply { type(R.id.txt_item, ""); type(R.id.txt_fee, "") }
        items.getChildAt(1).apply { type(R.id.txt_item, "Very spicy"); type(R.id.txt_fee, "0.25") }
        edit.tap(R.id.btn_add_more)
        items.getChildAt(2).apply { type(R.id.txt_item, "Mild"); type(R.id.txt_fee, "0") }
        edit.tap(R.id.btnSave)
        waitUntil { edit.isFinishing }
        val m = backend.modifiers.single()
        // The renamed item keeps the id of Spicy (33) and takes the new fee.
        assertEquals(ModifierItem(33, "Very spicy", fee = 0.25), m.items[0])
        assertEquals("Mild", m.items[1].name)
        // The added item Mild gets a fresh id, not either of the existing ones.
        assertTrue(m.items[1].id !in listOf(32, 33))
        assertEquals(listOf(1, 0, 1), listOf(m.itemSelectedType, m.requiredMin, m.requiredMax))
    }

    @Test
    fun deleteModifierGroup() {
        val list = modifiers()
        tap(list.rows()[0].findViewById(R.id.btn_edit))
        val edit = follow(list, CreateModifierActivity::class.java)
        edit.tap(R.id.btnDelete)
        confirm()
        waitUntil { edit.isFinishing }
        // Deleting from the edit form finishes it with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertTrue(backend.modifiers.isEmpty())
        // The deleted group's id is also taken off product 41.
        assertEquals(listOf<Int>(), backend.products.first { it.id == 41 }.modifierIds)
    }

    // ---- rules and errors ----

    @Test
    fun aRequiredFieldLeftEmptyIsRefusedOncePerForm() {
        // Each form checks its fields in turn and shows the first problem in an alert, without
        // sending anything.
        val menu = start(CreateMenuActivity::class.java).get()
        menu.tap(R.id.btnSave)
        assertEquals("Please enter a menu name", alert())
        menu.type(R.id.txt_name, "Dinner")
        menu.tap(R.id.btnSave)
        // With a name given, the next check is the schedule; the form has an empty schedule row.
        assertEquals("Please fill in the schedule", alert())

        val category = start(CreateCategoryActivity::class.java, Intent(app, CreateCategoryActivity::class.java).putExtra(Build.ID, 11)).get()
        category.tap(R.id.btn_save)
        assertEquals("Please enter a group name", alert())

        val product = start(CreateProductActivity::class.java, Intent(app, CreateProductActivity::class.java).putExtra(Build.ID, 12)).get()
        product.type(R.id.txt_name, "Soup")
        // A lone "." is refused as a price, just like an empty field.
        product.type(R.id.txt_price, ".")
        product.tap(R.id.btn_save)
        assertEquals("Please enter a price", alert())
        product.type(R.id.txt_price, "2")
        product.tap(R.id.btn_save)
        // With a valid price, the missing main image is the next problem.
        assertEquals("Please choose a product image", alert())

        val modifier = start(CreateModifierActivity::class.java).get()
        modifier.type(R.id.txt_name, "Sauce")
        modifier.type(R.id.txt_from, "1")
        modifier.findViewById<ViewGroup>(R.id.layout_item_fee).getChildAt(0).type(R.id.txt_item, "Chili")
        modifier.tap(R.id.btnSave)
        // The first item has a name but no fee, which is refused.
        assertEquals("Please fill in every item name and fee", alert())
        modifier.tap(R.id.btn_choose); pick(1)
        modifier.type(R.id.txt_from, "3")
        modifier.type(R.id.txt_to, "2")
        modifier.tap(R.id.btnSave)
        // Range 3 to 2 is refused because the maximum is below the minimum.
        assertEquals("The maximum must not be smaller than the minimum", alert())

        // A second of clock time lets any delayed request go out. The backend must still hold its
        // seed counts (1 menu, 2 categories, 2 products, 1 group), and no form may have finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(1, 2, 2, 1), listOf(backend.menus.size, backend.menuCategories.size, backend.products.size, backend.modifiers.size))
        assertFalse(menu.isFinishing || category.isFinishing || product.isFinishing || modifier.isFinishing)
    }

    @Test
    fun anErrorAnswerKeepsTheFormOpen() {
        // a menu that the backend no longer has
        val category = start(CreateCategoryActivity::class.java, Intent(app, CreateCategoryActivity::class.java).putExtra(Build.ID, 99)).get()
        // Menu 99 is not in the backend, so the save is answered with an error.
        category.type(R.id.txt_name, "Soups")
        category.tap(R.id.btn_save)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Request failed, please try again", alert())
        assertFalse(category.isFinishing)
        // No category was added by the failed save.
        assertEquals(2, backend.menuCategories.size)
        retry(category, R.id.btn_save, R.id.infoView)

        // The same failure when updating: is_update with Category 13 under the missing menu 99.
        val edit = start(CreateCategoryActivity::class.java, Intent(app, CreateCategoryActivity::class.java).putExtra(Build.ID, 99)
            .putExtra("is_update", true).putExtra("data", Category(13, "Drinks"))).get()
        edit.type(R.id.txt_name, "Cold drinks")
        edit.tap(R.id.btn_save)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        retry(edit, R.id.btn_save, R.id.infoView)

        val menu = start(CreateMenuActivity::class.java, Intent(app, CreateMenuActivity::class.java).putExtra("is_update", true)
            .putExtra(Build.ID, Menu(null, 99, 1, "Brunch", "", "", listOf(com.qualelor.shop.bean.product.Schedule("Everyday", "1-7", "09:00", "11:00"))))).get()
        menu.tap(R.id.btnSave)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The menu form's spinner has the id info_view, not infoView.
        retry(menu, R.id.btnSave, R.id.info_view)
        // The name the user typed is still in the field after the failed save.
        assertEquals("Brunch", menu.findViewById<EditText>(R.id.txt_name).text.toString())
    }

    /** After a failed save, OK and save again: the spinner stays until the retry answers, which brings one more alert. */
    private fun retry(form: Activity, save: Int, info: Int) {
        // Dismisses the failure alert first, so the count below starts from the dialogs shown so
        // far.
        confirm()
        val alerts = ShadowDialog.getShownDialogs().size
        form.tap(save)
        // The spinner must show as soon as save is tapped.
        assertEquals(View.VISIBLE, form.findViewById<View>(info).visibility)
        waitUntil { form.findViewById<View>(info).visibility != View.VISIBLE }
        // Exactly one new dialog must be shown for the retry, not one per tap.
        assertEquals(alerts + 1, ShadowDialog.getShownDialogs().size)
        assertEquals("Request failed, please try again", alert())
        assertFalse(form.isFinishing)
        // Closes the last alert and runs the main looper, so the next step starts with no alert
        // open.
        confirm(); shadowOf(Looper.getMainLooper()).idle()
    }
}
