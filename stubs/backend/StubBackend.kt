// Stands in for the shop API for local runs and tests: a small HTTP server (JDK com.sun.net.httpserver)
// answering the app's v1.0/... calls from in-memory state loaded from stubs/backend/shop-data.json,
// plus a few /stub/... endpoints that play the customers and drivers.
package stub.backend

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID

class StubBackend(dataFile: File = File(System.getProperty("stub.data", "stubs/backend/shop-data.json"))) {
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).serializeNulls().create()
    private val seed = gson.fromJson(dataFile.readText(), ShopData::class.java)

    // State, readable by tests. Change it only through requests (or before start()).
    val account: Account = seed.account
    val listing: Store = seed.listing
    val listingCategories: List<Category> = seed.listingCategories
    val drivers: Map<Int, Driver> = seed.drivers.associateBy { it.id }
    val orders: MutableMap<Int, Order> = seed.orders.associateByTo(linkedMapOf()) { it.id }
    val menus: MutableList<Menu> = seed.menus.toMutableList()
    val menuCategories: MutableList<MenuCategory> = seed.menuCategories.toMutableList()
    val products: MutableList<Product> = seed.products.toMutableList()
    val modifiers: MutableList<Modifier> = seed.modifiers.toMutableList()
    val appInfo: AppInfo = seed.appInfo
    val accessTokens: MutableSet<String> = linkedSetOf()
    val devices: MutableMap<String, Device> = linkedMapOf()   // by device token
    var lastPin: String? = null
        private set
    val calls: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()   // "GET v1.0/menus", one per routed request
    private var pendingPhone: String? = null
    private val uploads = mutableMapOf<String, Upload>()   // by path, "uploads/<n>-<name>"
    private var seq = 1000
    private var server: HttpServer? = null
    private var baseUrl = ""

    fun start(port: Int = 0): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { exchange -> handle(exchange) }
        s.start()
        server = s
        baseUrl = "http://127.0.0.1:${s.address.port}/"
        return baseUrl
    }

    fun shutdown() {
        server?.stop(0)
        server = null
    }

    // ---- routing ----

    private class Route(val method: String, val pattern: List<String>, val public: Boolean, val handler: (Req) -> Any?)

    private val routes = mutableListOf<Route>()
    private fun route(method: String, path: String, public: Boolean = false, handler: (Req) -> Any?) {
        routes += Route(method, path.split('/'), public, handler)
    }

    /** Segments in braces match digits only, so "products/availability/update" never reads as "products/{id}/update". */
    private fun match(route: Route, req: Req): Map<String, Int>? {
        if (route.method != req.method || route.pattern.size != req.path.size) return null
        val params = mutableMapOf<String, Int>()
        for ((p, s) in route.pattern.zip(req.path)) {
            if (p.startsWith("{")) params[p.trim('{', '}')] = s.toIntOrNull() ?: return null
            else if (p != s) return null
        }
        return params
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        // Uploaded files are served as sent, without an access token.
        val file = uploads[exchange.requestURI.rawPath.removePrefix("/")]?.takeIf { exchange.requestMethod == "GET" }
        if (file != null) return send(exchange, 200, file.type, file.bytes)
        var code = 200
        val body: Any? = try {
            val req = Req.read(exchange)
            val route = routes.firstOrNull { match(it, req) != null } ?: throw ApiError(404, "No route for ${req.method} /${req.path.joinToString("/")}")
            req.params = match(route, req)!!
            calls += "${req.method} ${req.path.joinToString("/")}"
            if (!route.public && req.headers("X-Access-Token").none { it in accessTokens }) throw ApiError(401, "Unauthenticated.")
            refreshPause()
            route.handler(req)
        } catch (e: ApiError) {
            code = e.code
            errorBody(e)
        } catch (e: Exception) {
            code = 500
            errorBody(ApiError(500, e.toString()))
        }
        send(exchange, code, "application/json; charset=utf-8", gson.toJson(body).toByteArray(Charsets.UTF_8))
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun errorBody(e: ApiError): Map<String, Any?> {
        val title = when (e.code) { 401 -> "Unauthorized"; 404 -> "Not Found"; 422 -> "Invalid Data"; else -> "Error" }
        val error = mutableMapOf<String, Any?>("code" to e.code, "message" to e.message, "title" to title)
        e.field?.let { error[it] = listOf(e.message) }
        return mapOf("code" to e.code, "message" to e.message, "error" to error)
    }

    // ---- helpers ----

    private fun now(offsetMinutes: Int = 0): String {
        val c = Calendar.getInstance().apply { add(Calendar.MINUTE, offsetMinutes) }
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.time)
    }
    private fun newId() = ++seq
    private fun newToken() = UUID.randomUUID().toString().replace("-", "")
    private fun upload(file: Upload) = "uploads/${newId()}-${file.name}".let { uploads[it] = file; Img(seq, baseUrl + it) }
    private fun normalizePhone(phone: String) = phone.trim().let { if (it.startsWith("0")) it else "0$it" }
    private fun tree(any: Any): JsonObject = gson.toJsonTree(any).asJsonObject

    private fun refreshPause() {
        val until = listing.pausedUntil
        if (!listing.available && until != null && until <= now()) { listing.available = true; listing.pausedUntil = null }
    }

    /** The ResponseAuth shape: the account (without its password) and the access token. */
    private fun authJson(token: String) = mapOf("data" to tree(account).apply { remove("password") }, "access_token" to token)
    private fun auth(req: Req) = authJson(req.headers("X-Access-Token").first { it in accessTokens })

    private fun driverJson(d: Driver) = tree(d).apply {
        remove("shop_vote"); addProperty("is_like", d.shopVote == "like"); addProperty("is_dislike", d.shopVote == "unlike")
    }

    private fun listingJson() = tree(listing)

    /** An order in the shape the app's DataItem reads: prices worked out, listing and driver nested. */
    private fun orderJson(o: Order): JsonObject = tree(o).apply {
        remove("driver_id")
        // The app shows delivery_at on every order in preparation; one without a scheduled time is due when prepared.
        if (o.deliveryAt == null) addProperty("delivery_at", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").run {
            format(Date(parse(o.preparedAt ?: o.createdAt).time + listing.preparationTime * 60_000L))
        })
        val subtotal = o.items.sumOf { (it.price + it.modifierItems.sumOf { m -> m.fee }) * it.quantity }
        val total = subtotal - (if (o.deliveryPayer != "user") o.deliveryPrice else 0.0) + subtotal * o.vatRate
        addProperty("subtotal_price", Math.round(subtotal * 100) / 100.0)
        addProperty("total_price", Math.round(total * 100) / 100.0)
        add("listing", listingJson())
        add("driver", o.driverId?.let { drivers[it] }?.let { driverJson(it) } ?: JsonNull.INSTANCE)
        add("accepted_by_id", if (o.acceptedAt == null) JsonNull.INSTANCE
            else gson.toJsonTree(mapOf("id" to account.id, "name" to account.name, "phones" to listOf(account.phone))))
    }

    private fun order(req: Req) = orders[req.param("order_id")] ?: throw ApiError(404, "Order not found.")

    private fun move(o: Order, from: Set<String>, to: String) {
        if (o.status !in from) throw ApiError(422, "Order ${o.id} is ${o.status}; it cannot become $to.", "status")
        o.status = to
    }

    /** One page of [items] (10 a page) with a meta; orders read total_page, products total_pages. */
    private fun <T> page(items: List<T>, page: Int, totalKey: String, json: (T) -> JsonElement): Map<String, Any?> {
        val size = 10
        val pages = maxOf(1, (items.size + size - 1) / size)
        return mapOf(
            "data" to items.drop((page - 1) * size).take(size).map(json),
            "meta" to mapOf(
                "current_page" to page, "next_page" to (if (page < pages) page + 1 else null),
                "prev_page" to (if (page > 1) page - 1 else null), "total_count" to items.size, totalKey to pages
            )
        )
    }

    private fun menuCategory(id: Int) = menuCategories.firstOrNull { it.id == id } ?: throw ApiError(404, "Category not found.")
    private fun product(id: Int) = products.firstOrNull { it.id == id } ?: throw ApiError(404, "Product not found.")
    private fun menu(id: Int) = menus.firstOrNull { it.id == id } ?: throw ApiError(404, "Menu not found.")
    private fun modifier(id: Int) = modifiers.firstOrNull { it.id == id } ?: throw ApiError(404, "Modifier not found.")

    private fun productJson(p: Product) = tree(p).apply {
        val category = menuCategories.firstOrNull { it.id == p.menuCategoryId }
        add("categories", gson.toJsonTree(listingCategories.filter { it.id in p.categoryIds }))
        addProperty("menu_category_name", category?.name)
        addProperty("menu_name", category?.let { c -> menus.firstOrNull { it.id == c.menuId }?.name })
        addProperty("is_sold_out", p.availability != 1)
    }

    private val dayLabels = mapOf(
        "1-5" to "Mon - Fri", "6-7" to "Sat - Sun", "1-7" to "Everyday", "7-7" to "Sunday", "1-1" to "Monday",
        "2-2" to "Tuesday", "3-3" to "Wednesday", "4-4" to "Thursday", "5-5" to "Friday", "6-6" to "Saturday"
    )

    /** schedules[i][day], schedules[i][from_time], schedules[i][to_time] -> schedules in index order. */
    private fun schedules(req: Req): List<Schedule> {
        val indexes = req.fields.keys.mapNotNull { Regex("schedules\\[(\\d+)]\\[day]").matchEntire(it)?.groupValues?.get(1)?.toInt() }.sorted()
        return indexes.map { i ->
            val day = req.required("schedules[$i][day]")
            Schedule(day, dayLabels[day] ?: day, req.field("schedules[$i][from_time]") ?: "", req.field("schedules[$i][to_time]") ?: "")
        }
    }

    private fun editMenu(m: Menu, req: Req) = m.apply {
        name = req.required("name"); nameKm = req.field("name_km") ?: ""; nameCn = req.field("name_cn") ?: ""
        schedules = schedules(req)
    }

    private fun editProduct(p: Product, req: Req) = p.apply {
        name = req.required("name"); nameKm = req.field("name_km") ?: ""; nameCn = req.field("name_cn") ?: ""
        sku = req.field("sku") ?: ""; price = req.number("price")
        menuCategoryId = menuCategory(req.int("menu_category_id")).id
        categoryIds = req.fields["category_id[]"].orEmpty().mapNotNull { it.toIntOrNull() }
        modifierIds = req.fields["modifier_id[]"].orEmpty().mapNotNull { it.toIntOrNull() }
        req.files["image"]?.firstOrNull()?.let { image = upload(it) }
        val deleted = req.fields["gallery_deleted[]"].orEmpty().mapNotNull { it.toIntOrNull() }
        gallery.removeAll { it.id in deleted }
        req.files["gallery[]"].orEmpty().forEach { gallery += upload(it) }
    }

    /** items[i][id] keeps an existing item's id; items not sent are removed. */
    private fun editModifier(m: Modifier, req: Req) = m.apply {
        name = req.required("name"); nameKm = req.field("name_km") ?: ""; nameCn = req.field("name_cn") ?: ""
        requiredMin = req.field("required_min")?.toIntOrNull() ?: 0
        requiredMax = req.field("required_max")?.toIntOrNull() ?: 0
        isRequired = req.field("is_required")?.toIntOrNull() ?: 0
        itemSelectedType = req.field("item_selected_type")?.toIntOrNull() ?: 0
        val indexes = req.fields.keys.mapNotNull { Regex("items\\[(\\d+)]\\[name]").matchEntire(it)?.groupValues?.get(1)?.toInt() }.sorted()
        val old = items.map { it.id }.toSet()
        items = indexes.map { i ->
            val id = req.field("items[$i][id]")?.toIntOrNull()?.takeIf { it in old } ?: newId()
            ModifierItem(id, req.required("items[$i][name]"), fee = req.field("items[$i][fee]")?.toDoubleOrNull() ?: 0.0)
        }
    }

    private fun vote(req: Req, vote: String): Map<String, Any?> {
        val d = drivers[req.param("driver_id")] ?: throw ApiError(404, "Driver not found.")
        if (d.shopVote != vote) {
            if (d.shopVote == "like") d.likeCount-- else if (d.shopVote == "unlike") d.dislikeCount--
            if (vote == "like") d.likeCount++ else d.dislikeCount++
            d.shopVote = vote
        }
        return mapOf("status" to true)
    }

    // ---- the API ----

    init {
        // Session and account
        route("POST", "v1.0/listings/sign-in", public = true) { req ->
            val phone = normalizePhone(req.required("phone"))
            val password = req.required("password")
            req.required("app_id")
            if (phone != account.phone || password != account.password) throw ApiError(401, "The phone number or password is incorrect.", "phone")
            authJson(newToken().also { accessTokens += it })
        }
        route("POST", "v1.0/auth/sign-out") { req ->
            accessTokens.removeAll(req.headers("X-Access-Token"))
            mapOf("message" to "Signed out.")
        }
        route("GET", "v1.0/app/shop/info", public = true) { mapOf("android" to appInfo) }
        route("POST", "v1.0/auth/password/forgot", public = true) { req ->
            val phone = normalizePhone(req.required("phone"))
            if (phone != account.phone) throw ApiError(404, "No account uses this phone number.", "phone")
            mapOf("data" to mapOf("phone" to phone), "message" to "Instructions to reset the password were sent to $phone.")
        }
        route("POST", "v1.0/auth/password/change") { req ->
            if (req.required("current_password") != account.password) throw ApiError(422, "The current password is incorrect.", "password")
            val password = req.required("password")
            if (password.length < 8) throw ApiError(422, "The password must be at least 8 characters.", "password")
            if (password != req.field("confirm_password")) throw ApiError(422, "The password confirmation does not match.", "password_confirmation")
            account.password = password
            account.updatedAt = now()
            auth(req)
        }
        route("POST", "v1.0/auth/account/update") { req ->
            req.field("name")?.let { account.name = it }
            req.field("gender")?.let { account.gender = it }
            req.field("email")?.let { account.email = it }
            req.files["avatar"]?.firstOrNull()?.let { upload(it).let { img -> account.avatar = Avatar(img, img) } }
            account.updatedAt = now()
            auth(req)
        }
        route("POST", "v1.0/auth/phone/change") { req ->
            if (req.required("current_password") != account.password) throw ApiError(422, "The current password is incorrect.", "password")
            pendingPhone = normalizePhone(req.required("unconfirmed_phone"))
            lastPin = (1000..9999).random().toString()
            println("stub backend: PIN for $pendingPhone is $lastPin")
            auth(req)
        }
        route("POST", "v1.0/auth/phone/change/confirm") { req ->
            val phone = normalizePhone(req.required("phone"))
            if (phone != pendingPhone || req.required("confirmation_pin") != lastPin) throw ApiError(422, "The confirmation PIN is incorrect.", "phone")
            account.phone = phone
            account.updatedAt = now()
            pendingPhone = null
            lastPin = null
            auth(req)
        }
        route("POST", "v1.0/auth/device/register", public = true) { req ->
            val uuid = req.required("uuid")
            val token = devices.entries.firstOrNull { it.value.uuid == uuid }?.key ?: newToken()
            devices[token] = Device(uuid, req.field("os") ?: "", req.field("os_version") ?: "", req.field("model") ?: "",
                req.field("vendor") ?: "", req.field("app_id") ?: "", devices[token]?.pushToken)
            mapOf("device_token" to token)
        }
        route("POST", "v1.0/auth/device/update") { req ->
            val device = req.headers("X-Device-Token").firstNotNullOfOrNull { devices[it] } ?: throw ApiError(422, "Unknown device token.")
            device.pushToken = req.required("push_token")
            mapOf("message" to "Push token updated.")
        }

        // Listing (store)
        route("GET", "v1.0/listings/info") { mapOf("data" to listingJson()) }
        route("GET", "v1.0/listings/status") { mapOf("available" to listing.available) }
        route("POST", "v1.0/listings/approval/request") {
            if (listing.status == "pending" || listing.status == "approved") throw ApiError(422, "The listing is already ${listing.status}.", "status")
            listing.status = "pending"
            mapOf("data" to listingJson())
        }
        route("POST", "v1.0/listings/geometry/update") { req ->
            listing.lat = req.number("lat")
            listing.long = req.number("long")
            mapOf("data" to listingJson())
        }
        route("POST", "v1.0/listings/pause") { req ->
            val time = req.field("time") ?: throw ApiError(422, "The time field is required.", "time")
            listing.pausedUntil = when {
                time == "" -> null
                time == "today" -> SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 23:59:59"
                else -> now(time.toIntOrNull() ?: throw ApiError(422, "The time must be minutes, \"today\" or empty.", "time"))
            }
            listing.available = false
            mapOf("data" to listingJson())
        }
        route("POST", "v1.0/listings/resume") {
            listing.available = true
            listing.pausedUntil = null
            mapOf("data" to listingJson())
        }
        route("GET", "v1.0/listings/categories") { listingCategories }

        // Orders
        route("GET", "v1.0/listings/orders") { req ->
            val statuses = req.query["status[]"].orEmpty()
            val found = orders.values.filter { statuses.isEmpty() || it.status in statuses }.sortedByDescending { it.id }
                // History groups rows by completion day, so completed orders come newest completion first.
                .let { list -> if (statuses == listOf("completed")) list.sortedByDescending { it.completedAt } else list }
            page(found, req.queryParam("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1, "total_page") { orderJson(it) }
        }
        route("GET", "v1.0/listings/orders/{order_id}") { req -> mapOf("data" to orderJson(order(req))) }
        route("POST", "v1.0/listings/orders/{order_id}/accept") { req ->
            order(req).apply { move(this, setOf("pending"), "accepted"); acceptedAt = now() }.let { orderJson(it) }
        }
        route("POST", "v1.0/listings/orders/{order_id}/prepare") { req ->
            mapOf("data" to order(req).apply { move(this, setOf("accepted"), "preparing"); preparedAt = now() }.let { orderJson(it) })
        }
        route("POST", "v1.0/listings/orders/{order_id}/ready") { req ->
            mapOf("data" to order(req).apply { move(this, setOf("accepted", "preparing"), "ready"); readyAt = now() }.let { orderJson(it) })
        }
        route("POST", "v1.0/listings/orders/{order_id}/reject") { req ->
            val reason = req.required("rejected_reason")
            val o = order(req).apply { move(this, setOf("pending", "accepted", "preparing"), "rejected"); rejectedAt = now(); rejectedReason = reason }
            mapOf("data" to orderJson(o))
        }
        route("POST", "v1.0/listings/orders/{order_id}/delay") { req ->
            val minutes = req.int("time")
            val o = order(req)
            if (o.status !in setOf("pending", "accepted", "preparing")) throw ApiError(422, "Order ${o.id} is ${o.status}; it cannot be delayed.", "status")
            o.delayed = (o.delayed ?: 0) + minutes
            mapOf("data" to orderJson(o))
        }
        route("POST", "v1.0/drivers/{driver_id}/like") { req -> vote(req, "like") }
        route("POST", "v1.0/drivers/{driver_id}/unlike") { req -> vote(req, "unlike") }

        // Menus and their categories
        route("GET", "v1.0/menus") { menus }
        route("POST", "v1.0/menus") { req -> editMenu(Menu(newId(), listing.id), req).also { menus += it } }
        route("POST", "v1.0/menus/{id}") { req -> editMenu(menu(req.param("id")), req) }
        route("DELETE", "v1.0/menus/{id}") { req ->
            val m = menu(req.param("id"))
            val categoryIds = menuCategories.filter { it.menuId == m.id }.map { it.id }
            products.removeAll { it.menuCategoryId in categoryIds }
            menuCategories.removeAll { it.menuId == m.id }
            menus.remove(m)
            m
        }
        route("GET", "v1.0/menu/{id}/categories") { req ->
            val m = menu(req.param("id"))
            page(menuCategories.filter { it.menuId == m.id }, 1, "total_pages") { tree(it) }
        }
        route("POST", "v1.0/menu/{id}/categories") { req ->
            val m = menu(req.param("id"))
            MenuCategory(newId(), m.id, req.required("name"), req.field("name_km") ?: "", req.field("name_cn") ?: "").also { menuCategories += it }
        }
        route("PUT", "v1.0/menu/{group}/categories/{id}") { req ->
            menuCategory(req.param("id")).takeIf { it.menuId == req.param("group") }?.apply {
                name = req.required("name"); nameKm = req.field("name_km") ?: ""; nameCn = req.field("name_cn") ?: ""
            } ?: throw ApiError(404, "Category not found.")
        }
        route("DELETE", "v1.0/menu/{menu_id}/categories/{category_id}") { req ->
            val c = menuCategory(req.param("category_id")).takeIf { it.menuId == req.param("menu_id") } ?: throw ApiError(404, "Category not found.")
            products.removeAll { it.menuCategoryId == c.id }
            menuCategories.remove(c)
            c
        }

        // Products
        route("GET", "v1.0/listings/products") { req ->
            val categoryId = req.queryParam("menu_category_id")?.toIntOrNull()
            val found = products.filter { categoryId == null || it.menuCategoryId == categoryId }
            page(found, req.queryParam("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1, "total_pages") { productJson(it) }
        }
        route("GET", "v1.0/listings/products/availability") { req ->
            val q = req.queryParam("q").orEmpty().trim()
            mapOf("data" to products.filter { it.name.contains(q, ignoreCase = true) }.map { productJson(it) })
        }
        route("POST", "v1.0/listings/products/availability/update") { req ->
            val availability = req.int("availability")
            if (availability !in 1..3) throw ApiError(422, "The availability must be 1, 2 or 3.", "availability")
            productJson(product(req.int("product_id")).apply { this.availability = availability })
        }
        route("POST", "v1.0/listings/products") { req ->
            if (req.files["image"].isNullOrEmpty()) throw ApiError(422, "The image field is required.", "image")
            productJson(editProduct(Product(newId()), req).also { products += it })
        }
        route("POST", "v1.0/listings/products/{product_id}/update") { req -> productJson(editProduct(product(req.param("product_id")), req)) }
        route("POST", "v1.0/listings/products/{id}/delete") { req ->
            val p = product(req.param("id"))
            products.remove(p)
            productJson(p)
        }

        // Modifier groups
        route("GET", "v1.0/modifier") { req ->
            val q = req.queryParam("q").orEmpty().trim()
            val productId = req.queryParam("product_id")?.toIntOrNull()
            val ids = productId?.let { product(it).modifierIds }
            val found = modifiers.filter { (ids == null || it.id in ids) && it.name.contains(q, ignoreCase = true) }
            page(found, req.queryParam("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1, "total_pages") { tree(it) }
        }
        route("POST", "v1.0/modifier") { req -> editModifier(Modifier(newId(), listing.id), req).also { modifiers += it } }
        route("POST", "v1.0/modifier/{id}") { req -> editModifier(modifier(req.param("id")), req) }
        route("DELETE", "v1.0/modifier/{id}") { req ->
            val m = modifier(req.param("id"))
            modifiers.remove(m)
            products.forEach { it.modifierIds -= m.id }
            m
        }

        // The other parties (not part of the app's API)
        route("POST", "stub/orders", public = true) { req ->
            val sent = gson.fromJson(req.body.ifBlank { "{}" }, Order::class.java)
            val o = sent.copy(id = newId(), createdAt = sent.createdAt.ifBlank { now() })
            orders[o.id] = o
            orderJson(o)
        }
        route("POST", "stub/orders/{order_id}/driver-status", public = true) { req ->
            val o = order(req)
            when (val status = req.required("status")) {
                "picking_up" -> {
                    val driverId = req.field("driver_id")?.toIntOrNull() ?: o.driverId ?: drivers.keys.first()
                    if (driverId !in drivers) throw ApiError(404, "Driver not found.")
                    move(o, setOf("ready"), status); o.driverId = driverId; o.pickedUpAt = now()
                }
                "completed" -> { move(o, setOf("picking_up"), status); o.completedAt = now() }
                else -> throw ApiError(422, "The status must be picking_up or completed.", "status")
            }
            orderJson(o)
        }
    }
}

/** Starts the stand-in on the port given as argument or -Dstub.port (default 8089). */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: System.getProperty("stub.port", "8089").toInt()
    val backend = StubBackend()
    println("Stub shop backend listening on ${backend.start(port)}")
    Runtime.getRuntime().addShutdownHook(Thread { backend.shutdown() })
    Thread.currentThread().join()
}
