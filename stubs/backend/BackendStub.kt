/*
 * Backend stand-in. The app's PHP backend (.../api/NAME.php) can't be had here, so this serves the
 * same endpoints, with the same JSON answers, from memory on 127.0.0.1 (the JDK's HttpServer),
 * seeded from backend-seed.json beside it. Run it on its own with main(port); tests start it on a
 * free port and point the app at it with the system property api.base.url.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.imageio.ImageIO
import org.json.JSONArray
import org.json.JSONObject

class BackendStub(port: Int = 0) {

    data class User(
        val id: Int, val name: String, val mobile: String, val password: String, var balance: Double,
        var userAccessSwitch: Int = 1, var blocked: Boolean = false, var fcmToken: String? = null
    )

    private val seed = JSONObject(javaClass.getResource("/backend-seed.json")!!.readText())
    val appInfo: JSONObject = seed.getJSONObject("app_info")
    var masterSwitch = seed.getJSONObject("settings").getInt("master_switch")
    val users = mutableListOf<User>()
    // Records, oldest first; every one carries "user_id" where it belongs to a user.
    val bids = mutableListOf<JSONObject>()
    val wins = seed.getJSONArray("wins").objects().toMutableList()
    val withdrawals = mutableListOf<JSONObject>()
    val transactions = mutableListOf<JSONObject>()
    private val markets = seed.getJSONArray("markets").objects()
    val chart = seed.getJSONArray("chart").objects().toMutableList()
    private var nextId = 1

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/api/"

    init {
        seed.getJSONArray("users").objects().forEach {
            users.add(User(it.getInt("id"), it.getString("name"), it.getString("mobile"),
                it.getString("password"), it.getDouble("wallet_balance")))
        }
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private class Refused(val code: Int, message: String) : Exception(message)

    private fun handle(exchange: HttpExchange) {
        val endpoint = exchange.requestURI.path.replace(Regex("/+"), "/").substringAfterLast('/')
        val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val body = exchange.requestBody.bufferedReader().readText().let { if (it.isBlank()) JSONObject() else JSONObject(it) }
        var code = 200
        val answer = try {
            if (endpoint == "upi_qr.png") return send(exchange, 200, "image/png", qrImage())
            val data = serve(endpoint, query, body)
            JSONObject().put("status", true).put("message", data.optString("message", "OK")).put("data", data)
        } catch (e: Refused) {
            code = e.code
            JSONObject().put("status", false).put("message", e.message)
        } catch (e: Exception) {
            code = 400
            JSONObject().put("status", false).put("message", "Bad request: ${e.message}")
        }
        // A refused GET answers 200 with status false, as the app reads only the input stream there
        if (exchange.requestMethod == "GET") code = 200
        send(exchange, code, "application/json", answer.toString().toByteArray())
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The data of a successful answer; a refusal throws Refused. */
    private fun serve(endpoint: String, query: Map<String, String>, body: JSONObject): JSONObject = when (endpoint) {
        "check_status.php" -> {
            val user = user(query["user_id"])
            JSONObject().put("master_switch", masterSwitch).put("user_access_switch", user.userAccessSwitch)
        }
        "register.php" -> {
            val mobile = body.getString("mobile")
            if (users.any { it.mobile == mobile }) throw Refused(409, "Mobile number already registered")
            users.add(User(users.maxOf { it.id } + 1, body.getString("name"), mobile, body.getString("password"), 0.0))
            message("Registration successful. Please login.")
        }
        "login.php" -> {
            val user = users.find { it.mobile == body.getString("mobile") && it.password == body.getString("password") }
                ?: throw Refused(401, "Invalid mobile number or password")
            if (user.blocked) throw Refused(403, "Your account has been blocked. Please contact admin.")
            message("Login successful")
                .put("user", JSONObject().put("id", user.id).put("name", user.name).put("mobile", user.mobile)
                    .put("wallet_balance", money(user.balance)))
                .put("settings", JSONObject().put("master_switch", masterSwitch).put("user_access_switch", user.userAccessSwitch))
        }
        "get_app_info.php" -> JSONObject(appInfo.toString()).put("qr_code_url", baseUrl + "upi_qr.png")
        "get_balance.php" -> JSONObject().put("wallet_balance", user(query["user_id"]).balance)
        "get_home_data.php" -> JSONObject().put("markets", JSONArray(markets.map { market ->
            val now = LocalTime.now()
            val open = LocalTime.parse(market.getString("open_time_raw"))
            val close = LocalTime.parse(market.getString("close_time_raw"))
            JSONObject(market.toString()).put("open_time", clock(open)).put("close_time", clock(close))
                .put("status", if (now.isBefore(close)) "Running" else "Closed")
        }))
        "register_fcm_token.php" -> {
            user(body.getString("user_id")).fcmToken = body.getString("device_token")
            message("Token registered")
        }
        "place_bid.php" -> placeBids(user(body.getString("user_id")), body.getJSONArray("bids").objects())
        "get_history.php" -> {
            val user = user(query["user_id"])
            val records = if (query["type"] == "win") wins else bids
            JSONObject().put("history", JSONArray(records.filter { it.getInt("user_id") == user.id }.reversed()))
        }
        "get_chart_data.php" -> {
            if (markets.none { it.getInt("id").toString() == query["market_id"] }) throw Refused(404, "Market not found")
            JSONObject().put("chart", JSONArray(chart.filter { it.getInt("market_id").toString() == query["market_id"] }.reversed()))
        }
        "get_withdrawal_history.php" -> {
            val user = user(query["user_id"])
            JSONObject().put("history", JSONArray(withdrawals.filter { it.getInt("user_id") == user.id }.reversed()))
        }
        "request_withdrawal.php" -> {
            val user = user(body.getString("user_id"))
            val amount = body.getString("amount").toDouble()
            val minimum = appInfo.getInt("min_take_points")
            if (amount < minimum) throw Refused(400, "Minimum withdrawal amount is ₹$minimum")
            if (amount > user.balance) throw Refused(400, "Insufficient balance")
            if (body.getString("upi_details").isBlank()) throw Refused(400, "UPI details are required")
            user.balance -= amount
            val id = nextId++
            withdrawals.add(JSONObject().put("user_id", user.id).put("amount", money(amount))
                .put("upi_details", body.getString("upi_details")).put("status", "Pending").put("requested_at", now()))
            record(user, "Withdrawal", amount, "WD$id", "Pending")
            message("Withdrawal request submitted")
        }
        "initiate_sabpaisa_payment.php" -> {
            val user = user(body.getString("user_id"))
            val amount = body.getString("amount").toDouble()
            val minimum = appInfo.getInt("min_add_points")
            if (amount < minimum) throw Refused(400, "Minimum deposit amount is ₹$minimum")
            val txnId = "SP${nextId++}"
            record(user, "Deposit", amount, txnId, "Pending")
            JSONObject(seed.getJSONObject("gateway").toString()).put("client_txn_id", txnId)
        }
        "verify_sabpaisa_payment.php" -> {
            val user = user(body.getString("user_id"))
            val txn = transactions.find { it.getInt("user_id") == user.id && it.getString("transaction_id") == body.getString("client_txn_id") }
                ?: throw Refused(404, "Transaction not found")
            if (txn.getString("status") != "Pending") throw Refused(409, "Transaction already processed")
            val paid = body.getString("status") == "SUCCESS"
            txn.put("status", if (paid) "Success" else "Failed")
            if (paid) user.balance += txn.getDouble("amount")
            JSONObject().put("is_success", paid).put("user_balance", money(user.balance))
                .put("message", if (paid) "Payment successful" else "Payment ${body.getString("status")}")
        }
        "credit_deposit.php" -> {
            val user = user(body.getString("user_id"))
            val amount = body.getString("amount").toDouble()
            val txnId = body.getString("transaction_id")
            if (amount <= 0) throw Refused(400, "Invalid amount")
            if (txnId.isBlank() || transactions.any { it.getString("transaction_id") == txnId }) {
                throw Refused(409, "Transaction already credited")
            }
            user.balance += amount
            record(user, "Deposit", amount, txnId, "Success")
            message("Points added successfully").put("new_balance", money(user.balance))
        }
        "get_transactions.php" -> {
            val user = user(query["user_id"])
            JSONObject().put("transactions", JSONArray(transactions.filter { it.getInt("user_id") == user.id }.reversed()
                .map { JSONObject(it.toString()).put("amount", money(it.getDouble("amount"))) }))
        }
        else -> throw Refused(404, "Unknown endpoint $endpoint")
    }

    private fun placeBids(user: User, placed: List<JSONObject>): JSONObject {
        if (placed.isEmpty()) throw Refused(400, "No bids to place")
        val total = placed.sumOf { it.getInt("amount") }
        if (total > user.balance) throw Refused(400, "Insufficient balance")
        user.balance -= total
        placed.forEach { bid ->
            val id = nextId++
            bids.add(JSONObject(bid.toString()).put("user_id", user.id).put("status", "Pending").put("created_at", now()))
            record(user, "Bid", bid.getInt("amount").toDouble(), "BID$id", "Success")
        }
        return message("Bids placed successfully").put("new_balance", money(user.balance))
    }

    private fun record(user: User, type: String, amount: Double, transactionId: String, status: String) {
        transactions.add(JSONObject().put("user_id", user.id).put("type", type).put("amount", amount)
            .put("transaction_id", transactionId).put("status", status).put("created_at", now()))
    }

    private fun user(id: String?) = users.find { it.id.toString() == id } ?: throw Refused(404, "User not found")

    /** Data whose message becomes the answer's message. */
    private fun message(text: String) = JSONObject().put("message", text)

    private fun money(amount: Double) = String.format(Locale.US, "%.2f", amount)

    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    private fun clock(time: LocalTime) = time.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US))

    /** A placeholder QR picture: a 21 x 21 grid of cells drawn from the UPI id's hash. */
    private fun qrImage(): ByteArray {
        val image = BufferedImage(84, 84, BufferedImage.TYPE_INT_RGB)
        var bits = appInfo.getString("upi_id").hashCode().toLong() * 0x5DEECE66DL
        for (cell in 0 until 21 * 21) {
            bits = bits * 0x5DEECE66DL + 11
            val color = if ((bits ushr 33) and 1L == 1L) 0x000000 else 0xFFFFFF
            for (p in 0 until 16) image.setRGB((cell % 21) * 4 + p % 4, (cell / 21) * 4 + p / 4, color)
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = BackendStub(args.firstOrNull()?.toInt() ?: 8080).start()
            println("Backend stand-in at ${backend.baseUrl}")
        }
    }
}

private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }
