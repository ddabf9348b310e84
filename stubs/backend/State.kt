// Stands in for the shop API for local runs and tests: the in-memory state of the stand-in server.
// Field names become JSON keys in snake_case (createdAt -> created_at), both in shop-data.json and
// in the answers. Every parameter has a default so Gson uses the no-arg constructor.
package stub.backend

data class Img(val id: Int = 0, val url: String = "", val width: Int = 0, val height: Int = 0, val size: Int = 0)

data class Avatar(val original: Img = Img(), val large: Img = Img())

data class Role(val id: Int = 0, val name: String = "")

/** The shop account that signs in to the app. */
data class Account(
    val id: Int = 0, var name: String = "", var gender: String = "", var email: String = "",
    var phone: String = "", var password: String = "", var avatar: Avatar = Avatar(), val role: Role = Role(),
    val createdAt: String = "", var updatedAt: String = "", val confirmedAt: String = ""
)

/** The shop's listing (store). `available` is false while new orders are paused, until `pausedUntil` (null: until resumed). */
data class Store(
    val id: Int = 0, val name: String = "", val phones: List<String> = listOf(), val logo: Img = Img(),
    val fullAddress: String = "", var lat: Double = 0.0, var long: Double = 0.0, val preparationTime: Int = 15,
    var status: String = "drafted", var available: Boolean = true, var pausedUntil: String? = null
)

/** shopVote is this shop's own vote on the driver: "like", "unlike" or null. */
data class Driver(
    val id: Int = 0, val name: String = "", val gender: String = "", val phones: List<String> = listOf(),
    val avatar: Avatar = Avatar(), val plateNumber: String = "", val vehicleModel: String = "",
    val lat: Double = 0.0, val long: Double = 0.0,
    var likeCount: Int = 0, var dislikeCount: Int = 0, var shopVote: String? = null
)

data class Client(val id: Int = 0, val name: String = "", val phones: List<String> = listOf())

data class ChosenModifier(val id: Int = 0, val name: String = "", val fee: Double = 0.0)

/** price is the unit price; each chosen modifier's fee is added once per unit. */
data class OrderItem(
    val id: Int = 0, val name: String = "", val quantity: Int = 1, val price: Double = 0.0,
    val image: Img = Img(), val modifierItems: List<ChosenModifier> = listOf()
)

/** Dates are "yyyy-MM-dd HH:mm:ss". status: schedule, pending, accepted, preparing, ready, picking_up, completed, rejected. */
data class Order(
    val id: Int = 0, var status: String = "pending", val user: Client = Client(), var driverId: Int? = null,
    val items: List<OrderItem> = listOf(), val note: String = "", val deliveryPrice: Double = 0.0,
    val deliveryPayer: String = "user", val vatRate: Double = 0.0, val deliveryAddress: String = "",
    val deliveryLat: Double = 0.0, val deliveryLong: Double = 0.0, val createdAt: String = "",
    val deliveryAt: String? = null, var acceptedAt: String? = null, var preparedAt: String? = null,
    var readyAt: String? = null, var pickedUpAt: String? = null, var completedAt: String? = null,
    var rejectedAt: String? = null, var rejectedReason: String? = null, var delayed: Int? = null
)

/** dateValue is the day code the app sends ("1-5", "7-7", ...), dateDisplay its label. */
data class Schedule(val dateValue: String = "", val dateDisplay: String = "", val fromTime: String = "", val toTime: String = "")

data class Menu(
    val id: Int = 0, val listingId: Int = 0, var name: String = "", var nameKm: String = "", var nameCn: String = "",
    var schedules: List<Schedule> = listOf(), val deletedAt: String? = null
)

/** A category of a menu (the app calls it a group). */
data class MenuCategory(val id: Int = 0, val menuId: Int = 0, var name: String = "", var nameKm: String = "", var nameCn: String = "")

/** A listing category: fixed, read from shop-data.json. */
data class Category(val id: Int = 0, val name: String = "", val nameKm: String = "", val nameCn: String = "")

/** availability: 1 available, 2 unavailable today, 3 unavailable until changed. */
data class Product(
    val id: Int = 0, var menuCategoryId: Int = 0, var name: String = "", var nameKm: String = "", var nameCn: String = "",
    var sku: String = "", var price: Double = 0.0, var categoryIds: List<Int> = listOf(), var modifierIds: List<Int> = listOf(),
    var image: Img = Img(), val gallery: MutableList<Img> = mutableListOf(), var availability: Int = 1
)

data class ModifierItem(val id: Int = 0, val name: String = "", val nameKm: String = "", val nameCn: String = "", val fee: Double = 0.0)

data class Modifier(
    val id: Int = 0, val listingId: Int = 0, var name: String = "", var nameKm: String = "", var nameCn: String = "",
    var isRequired: Int = 0, var itemSelectedType: Int = 0, var requiredMin: Int = 0, var requiredMax: Int = 0,
    var items: List<ModifierItem> = listOf()
)

data class AppInfo(var version: String = "1.0.0", var code: String = "1", var forceUpdate: Boolean = false, var url: String = "")

data class Device(
    val uuid: String = "", val os: String = "", val osVersion: String = "", val model: String = "",
    val vendor: String = "", val appId: String = "", var pushToken: String? = null
)

/** The layout of shop-data.json. */
data class ShopData(
    val account: Account = Account(), val listing: Store = Store(), val listingCategories: List<Category> = listOf(),
    val drivers: List<Driver> = listOf(), val orders: List<Order> = listOf(), val menus: List<Menu> = listOf(),
    val menuCategories: List<MenuCategory> = listOf(), val products: List<Product> = listOf(),
    val modifiers: List<Modifier> = listOf(), val appInfo: AppInfo = AppInfo()
)
