package standin.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * STAND-IN for the team's REST server, which can't be had here. It keeps its data in memory, loaded
 * from a JSON data file (teams, orders, notifications, inventory, OLT lists; see
 * stubs/data/team-data.json), and does what each path of the app's TeamApiService implies: it checks
 * the credentials and hands out tokens, pages the lists, searches and filters orders, and stores
 * remarks, photos, survey statuses, steps, activation and repair data and read flags. Every answer
 * is {"code", "message", "data", "meta"}; a refused call has the HTTP status of its code.
 *
 * Start: StandInServer(File("stubs/data/team-data.json")).start(port), or its main() with the data
 * file and the port; it listens on 127.0.0.1 only.
 */
class StandInServer(dataFile: File) {

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val pageSize = data.get("pageSize")?.asInt ?: 10
    private val tokens = mutableMapOf<String, JsonObject>()
    private val fcmTokens = mutableMapOf<Int, String>()
    private val images = mutableMapOf<Int, ByteArray>()
    private var nextId = 10_000
    private lateinit var server: HttpServer

    val port: Int get() = server.address.port

    /** How many requests the stand-in has answered. */
    var requestCount = 0
        private set

    /** The FCM token that a team sent with its last login. */
    fun fcmTokenOf(teamId: Int): String? = fcmTokens[teamId]

    /** Replaces (or adds) the OLT of this id in the list that the app asks for changes of. */
    @Synchronized
    fun putOlt(olt: JsonObject) {
        val olts = data.getAsJsonArray("olts")
        olts.removeAll { it.asJsonObject["id"].asInt == olt["id"].asInt }
        olts.add(olt)
    }

    fun start(port: Int = 0): StandInServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange ->
            val reply = try {
                synchronized(this) { requestCount++; route(Request(exchange)) }
            } catch (e: Refused) {
                Reply(e.code, envelope(e.code, e.message ?: ""))
            } catch (e: Exception) {
                Reply(400, envelope(400, "Bad request: ${e.message}"))
            }
            val bytes = reply.bytes ?: gson.toJson(reply.body).toByteArray()
            exchange.responseHeaders.add("Content-Type", reply.contentType)
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private class Refused(val code: Int, message: String) : Exception(message)

    private class Reply(
        val status: Int,
        val body: JsonElement?,
        val bytes: ByteArray? = null,
        val contentType: String = "application/json"
    )

    /** One request: its path below /api/, query, form fields, uploaded file and token. */
    private inner class Request(exchange: HttpExchange) {
        val method: String = exchange.requestMethod
        val path: List<String> = exchange.requestURI.path.trim('/').split('/').drop(1)
        val query: Map<String, String> = parsePairs(exchange.requestURI.rawQuery)
        val base = "http://${exchange.requestHeaders.getFirst("Host")}/api/"
        val token: String? = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val fields = mutableMapOf<String, String>()
        var file: ByteArray? = null

        init {
            val body = exchange.requestBody.readBytes()
            val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substringAfter("boundary=").trim('"'))
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                fields.putAll(parsePairs(String(body)))
            }
        }

        fun field(name: String): String = fields[name] ?: throw Refused(422, "The $name field is required.")

        fun team(): JsonObject = token?.let { tokens[it] } ?: throw Refused(401, "Unauthenticated.")

        private fun parseMultipart(body: ByteArray, boundary: String) {
            val text = String(body, Charsets.ISO_8859_1)
            for (part in text.split("--$boundary")) {
                val headerEnd = part.indexOf("\r\n\r\n")
                if (headerEnd < 0) continue
                val headers = part.substring(0, headerEnd)
                val content = part.substring(headerEnd + 4).removeSuffix("\r\n")
                val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: continue
                if (headers.contains("filename=")) file = content.toByteArray(Charsets.ISO_8859_1)
                else fields[name] = content
            }
        }
    }

    private fun parsePairs(raw: String?): Map<String, String> = raw.orEmpty().split('&')
        .filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun envelope(code: Int, message: String, body: JsonElement? = null, nextPage: String? = null) = JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
        add("data", body ?: JsonNull.INSTANCE)
        add("meta", JsonObject().apply { addProperty("nextPage", nextPage) })
    }

    private fun ok(body: JsonElement? = null, message: String = "Success") = Reply(200, envelope(200, message, body))

    private fun route(r: Request): Reply {
        val p = r.path
        return when {
            r.method == "POST" && p == listOf("login") -> login(r)
            r.method == "GET" && p == listOf("latest_olt_lists") -> oltList(r)
            r.method == "GET" && p.size == 2 && p[0] == "images" -> image(p[1])
            else -> teamRoute(r, r.team(), p)
        }
    }

    private fun teamRoute(r: Request, team: JsonObject, p: List<String>): Reply {
        val get = r.method == "GET"
        val post = r.method == "POST"
        val delete = r.method == "DELETE"
        return when {
            post && p == listOf("change-password") -> {
                team.addProperty("password", r.field("password"))
                team.addProperty("isPasswordChanged", 1)
                ok(message = "Your password is changed.")
            }
            post && p == listOf("logout") -> {
                tokens.remove(r.token)
                ok(message = "Logged out.")
            }
            get && p == listOf("profile") -> ok(profile(team))
            get && p == listOf("notifications") -> page(r, "notifications", notificationsOf(team))
            post && p.size == 3 && p[0] == "notifications" -> {
                val notification = notificationsOf(team).firstOrNull { it["id"].asString == p[1] }
                    ?: throw Refused(404, "Notification not found.")
                notification.addProperty("isRead", 1)
                ok(message = "Marked as read.")
            }
            get && p == listOf("orders") -> {
                val type = r.query["type"] ?: throw Refused(422, "The type field is required.")
                page(r, "orders", ordersOf(team).filter { it["listType"].asString == type }.map(::orderVO), "type=$type")
            }
            get && p == listOf("orders", "search") -> search(r, team)
            get && p.size == 2 && p[0] == "orders" -> ok(orderDetails(order(team, p[1])))
            p.size >= 3 && p[0] == "installations" -> installationRoute(r, order(team, p[1]), p.drop(2))
            p.size == 3 && p[0] == "survey-steps" -> surveyIssue(team, p[1]).let { issue ->
                when (p[2]) {
                    "status" -> {
                        val status = r.field("status")
                        if (status !in listOf("pending", "true", "false")) throw Refused(422, "The status is invalid.")
                        issue.addProperty("status", status)
                        ok(message = "Status saved.")
                    }
                    else -> {
                        issue.add("remark", newRemark(r.field("remark")))
                        ok(issue, "Remark saved.")
                    }
                }
            }
            p.size == 2 && p[0] == "survey-remarks" -> {
                val issue = surveyIssues(team).firstOrNull { it["remark"]?.takeIf { r -> r.isJsonObject }?.asJsonObject?.get("id")?.asString == p[1] }
                    ?: throw Refused(404, "Remark not found.")
                if (delete) issue.add("remark", JsonNull.INSTANCE) else editRemark(issue.getAsJsonObject("remark"), r)
                ok(message = "Remark saved.")
            }
            p.size == 2 && p[0] in listOf("cabling-remarks", "splicing-remarks", "activation-remarks", "repair-remarks") -> {
                val list = remarkListHolding(team, p[1])
                val remark = list.first { it.asJsonObject["id"].asString == p[1] }.asJsonObject
                if (delete) {
                    list.remove(remark)
                    ok(message = "Remark deleted.")
                } else {
                    editRemark(remark, r)
                    ok(remark, "Remark saved.")
                }
            }
            post && p == listOf("images") -> ok(storeImage(r, state(order(team, r.field("installation_id")), "activation").getAsJsonArray("images")))
            post && p == listOf("repairs", "images") -> ok(storeImage(r, repair(order(team, r.field("request_id"))).getAsJsonArray("images")))
            delete && p.size == 2 && p[0] == "images" -> {
                val holder = ordersOf(team).flatMap { listOfNotNull(state(it, "activation"), it["repair"]?.asJsonObject) }
                    .map { it.getAsJsonArray("images") }
                    .firstOrNull { list -> list.any { it.asJsonObject["id"].asString == p[1] } }
                    ?: throw Refused(404, "Image not found.")
                holder.removeAll { it.asJsonObject["id"].asString == p[1] }
                images.remove(p[1].toInt())
                ok(message = "Image deleted.")
            }
            get && p == listOf("inventory") -> ok(data["inventory"])
            p.size >= 2 && p[0] == "repairs" -> repairRoute(r, order(team, p[1]), p.drop(2))
            else -> throw Refused(404, "Not found.")
        }
    }

    private fun login(r: Request): Reply {
        val team = teams().firstOrNull { it["phone"].asString == r.field("phone") && it["password"].asString == r.field("password") }
            ?: throw Refused(401, "Your phone number or password is incorrect.")
        val token = UUID.randomUUID().toString()
        tokens[token] = team
        fcmTokens[team["id"].asInt] = r.fields["fcm_token"].orEmpty()
        return ok(JsonObject().apply {
            addProperty("token", token)
            addProperty("isPasswordChanged", team["isPasswordChanged"]?.asInt ?: 0)
        }, "Login success.")
    }

    private fun teams() = data.getAsJsonArray("teams").map { it.asJsonObject }

    private fun ordersOf(team: JsonObject) = data.getAsJsonArray("orders").map { it.asJsonObject }.filter { it["teamId"].asInt == team["id"].asInt }

    private fun notificationsOf(team: JsonObject) = data.getAsJsonArray("notifications").map { it.asJsonObject }
        .filter { it["teamId"].asInt == team["id"].asInt }
        .sortedByDescending { it["createdAt"].asString }

    private fun order(team: JsonObject, id: String) = ordersOf(team).firstOrNull { it["id"].asString == id }
        ?: throw Refused(404, "Order not found.")

    private fun profile(team: JsonObject) = JsonObject().apply {
        val orders = ordersOf(team)
        addProperty("id", team["id"].asInt)
        addProperty("teamName", team["teamName"].asString)
        addProperty("leaderName", team["leaderName"].asString)
        addProperty("phoneNumber", team["phone"].asString)
        addProperty("manPower", team["manPower"].asInt)
        addProperty("remainingJobs", orders.count { it["listType"].asString == "remaining" })
        addProperty("completedJobs", orders.count { it["listType"].asString == "complete" })
        addProperty("historyJobs", orders.count { it["listType"].asString == "history" })
    }

    /** One page of [items]; the meta's nextPage is the full URL of the following one. */
    private fun page(r: Request, path: String, items: List<JsonElement>, params: String = ""): Reply {
        val number = r.query["page"]?.toIntOrNull() ?: 1
        val from = (number - 1) * pageSize
        val slice = JsonArray().apply { items.drop(from).take(pageSize).forEach { add(it) } }
        val query = r.query.filterKeys { it != "page" }.entries.joinToString("") { "${it.key}=${it.value}&" }
            .ifEmpty { if (params.isEmpty()) "" else "$params&" }
        val next = if (from + pageSize < items.size) "${r.base}$path?${query}page=${number + 1}" else null
        return Reply(200, envelope(200, "Success", slice, next))
    }

    private fun search(r: Request, team: JsonObject): Reply {
        val q = r.query["q"].orEmpty().lowercase(Locale.US)
        val ranges = listOf("appointment" to "appointmentDate", "assigned" to "assignedDate", "due" to "dueDate")
        val found = ordersOf(team).filter { order ->
            val text = listOf("customerId", "customerName", "address").joinToString(" ") { order[it]?.asString.orEmpty() }
            text.lowercase(Locale.US).contains(q) && ranges.all { (prefix, key) ->
                val date = order[key]?.takeIf { !it.isJsonNull }?.asString?.take(10)
                val from = r.query["${prefix}_date_from"]?.let(::isoDay)
                val to = r.query["${prefix}_date_to"]?.let(::isoDay)
                (from == null && to == null) || (date != null && (from == null || date >= from) && (to == null || date <= to))
            }
        }
        return page(r, "orders/search", found.map(::orderVO))
    }

    /** "2026/12/5" (the app's filter dates) to "2026-12-05". */
    private fun isoDay(date: String): String = date.split('/').let { (y, m, d) -> "%s-%02d-%02d".format(y, m.toInt(), d.toInt()) }

    private fun orderVO(order: JsonObject) = JsonObject().apply {
        for (key in listOf("id", "customerId", "customerName", "dueDate", "address", "completeAtByLSP", "completeAtBy5BB", "remark",
            "orderStatus", "requestType", "customerType", "installationStep", "priorityLevel", "customerInfoVO")) {
            add(key, order[key] ?: JsonNull.INSTANCE)
        }
    }

    private fun orderDetails(order: JsonObject) = JsonObject().apply {
        for (key in listOf("id", "customerId", "previousAddress", "address", "plan", "promo", "type", "dueDate", "completeAtByLSP",
            "remark", "township", "requestType", "customerType", "priorityLevel", "customerInfoVO")) {
            add(key, order[key] ?: JsonNull.INSTANCE)
        }
        add("completeAtBy5BBLSP", order["completeAtBy5BB"] ?: JsonNull.INSTANCE)
        add("appointMentDate", order["appointmentDate"] ?: JsonNull.INSTANCE)
        add("installationStepVO", order["installationStep"] ?: JsonNull.INSTANCE)
        add("priorityVO", order["priorityLevel"] ?: JsonNull.INSTANCE)
        add("estimatedIssueVO", order["estimatedIssue"] ?: JsonNull.INSTANCE)
        add("customerInfo", order["customerInfoVO"] ?: JsonNull.INSTANCE)
        addProperty("isComplete", if (order["completeAtByLSP"]?.isJsonNull == false) 1 else 0)
    }

    /** The installation's stored state of one step, made on first use. */
    private fun state(order: JsonObject, step: String): JsonObject {
        val states = order.getAsJsonObject("steps") ?: JsonObject().also { order.add("steps", it) }
        return states.getAsJsonObject(step) ?: when (step) {
            "survey" -> JsonObject().apply {
                // An order past its survey (or finished) had every check passed.
                val stepName = order["installationStep"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("name")?.asString
                val surveyed = order["completeAtByLSP"]?.isJsonNull == false || (stepName != null && stepName != "Survey")
                for ((key, name) in SURVEY_ISSUES) add(key, JsonObject().apply {
                    addProperty("id", nextId++)
                    addProperty("name", name)
                    addProperty("status", if (surveyed) "true" else "pending")
                    addProperty("createdAt", now())
                    add("remark", JsonNull.INSTANCE)
                })
            }
            "activation" -> JsonObject().apply {
                addProperty("id", nextId++)
                addProperty("installationId", order["id"].asInt)
                add("pPOEUsername", order["customerInfoVO"]?.asJsonObject?.get("ppoeUserName") ?: JsonNull.INSTANCE)
                add("pPOEPassword", order["ppoePassword"] ?: JsonNull.INSTANCE)
                add("images", JsonArray())
                add("remarks", JsonArray())
            }
            else -> JsonObject().apply { add("remarks", JsonArray()) }
        }.also { states.add(step, it) }
    }

    private fun installationRoute(r: Request, order: JsonObject, p: List<String>): Reply {
        val post = r.method == "POST"
        return when {
            p == listOf("survey") -> ok(state(order, "survey").deepCopy().apply { addProperty("installationId", order["id"].asInt) })
            p == listOf("steps") && post -> {
                val step = r.field("step")
                val index = STEPS.indexOf(step)
                if (index < 0) throw Refused(422, "The step is invalid.")
                if (index + 1 < STEPS.size) {
                    order.add("installationStep", JsonObject().apply {
                        addProperty("id", index + 2)
                        addProperty("name", STEPS[index + 1].replaceFirstChar { it.uppercase() })
                    })
                } else {
                    order.addProperty("completeAtByLSP", now())
                    order.addProperty("listType", "complete")
                }
                ok(message = "Step saved.")
            }
            p.size == 1 && p[0] in listOf("cabling", "splicing") -> ok(state(order, p[0]).getAsJsonArray("remarks"))
            p.size == 2 && p[1] == "remarks" && post -> {
                val remark = newRemark(r.field("remark"))
                state(order, p[0]).getAsJsonArray("remarks").add(remark)
                ok(remark, "Remark saved.")
            }
            p == listOf("activation") && r.method == "GET" -> ok(state(order, "activation"))
            p == listOf("activation") && post -> ok(storeActivation(r, order, state(order, "activation")), "Activation saved.")
            else -> throw Refused(404, "Not found.")
        }
    }

    private fun storeActivation(r: Request, order: JsonObject, activation: JsonObject): JsonObject {
        val olt = data.getAsJsonArray("olts").map { it.asJsonObject }.firstOrNull { it["id"].asString == r.field("olt_id") }
            ?: throw Refused(422, "The OLT is invalid.")
        val fdt = olt.getAsJsonArray("fdtList").map { it.asJsonObject }.firstOrNull { it["id"].asString == r.field("fdt_id") }
            ?: throw Refused(422, "The FDT is invalid.")
        val fat = fdt.getAsJsonArray("fatList").map { it.asJsonObject }.firstOrNull { it["id"].asString == r.field("fat_id") }
            ?: throw Refused(422, "The FAT is invalid.")
        val port = fat.getAsJsonArray("fatPortList").map { it.asJsonObject }.firstOrNull { it["id"].asString == r.field("fat_port_id") }
            ?: throw Refused(422, "The FAT port is invalid.")
        activation.add("olt", flat(olt))
        activation.add("fdt", flat(fdt))
        activation.add("fat", flat(fat))
        activation.add("fatPort", port.deepCopy())
        activation.addProperty("odnsn", r.fields["router_serial_no"])
        activation.add("productUsage", productUsage(r))
        order.addProperty("routerSerialNo", r.fields["router_serial_no"])
        return activation
    }

    /** The record without its child lists, as an activation embeds it. */
    private fun flat(record: JsonObject) = record.deepCopy().apply {
        listOf("fdtList", "fatList", "fatPortList", "updatedAt").forEach { remove(it) }
    }

    private fun productUsage(r: Request) = JsonObject().apply {
        val inventory = data.getAsJsonObject("inventory")
        val usage = listOf(
            "onuType" to "onu_type_id", "fiberPatchCord" to "fiber_patch_cord_id", "fiberCable" to "fiber_cable_id",
            "terminationBox" to "termination_box_id", "onuAdapter" to "onu_adapter_id"
        )
        for ((kind, field) in usage) {
            val id = r.fields[field]?.takeIf { it.isNotEmpty() } ?: continue
            val item = inventory.getAsJsonArray(kind)?.map { it.asJsonObject }?.firstOrNull { it["id"].asString == id }
                ?: throw Refused(422, "The $kind is invalid.")
            add(kind, JsonObject().apply {
                addProperty("id", item["id"].asInt)
                addProperty("name", item["name"].asString)
                addProperty("quantity", if (kind == "fiberCable") r.fields["fiber_cable_length"]?.toIntOrNull() ?: 0 else 1)
            })
        }
    }

    private fun repair(order: JsonObject): JsonObject {
        if (order["requestType"].asString != "on_call") throw Refused(422, "The order is not an on-call request.")
        return order.getAsJsonObject("repair") ?: JsonObject().apply {
            addProperty("id", nextId++)
            addProperty("requestId", order["id"].asInt)
            addProperty("createdAt", now())
            add("remarks", JsonArray())
            add("images", JsonArray())
            add("productUsage", JsonNull.INSTANCE)
        }.also { order.add("repair", it) }
    }

    private fun repairRoute(r: Request, order: JsonObject, p: List<String>): Reply {
        val repair = repair(order)
        return when {
            p.isEmpty() && r.method == "GET" -> ok(repair)
            p.isEmpty() && r.method == "POST" -> {
                repair.add("productUsage", productUsage(r))
                ok(repair, "Repair saved.")
            }
            p == listOf("remarks") -> {
                val remark = newRemark(r.field("remark"))
                repair.getAsJsonArray("remarks").add(remark)
                ok(remark, "Remark saved.")
            }
            p == listOf("step") -> {
                order.addProperty("completeAtByLSP", now())
                order.addProperty("listType", "complete")
                ok(message = "Repair finished.")
            }
            else -> throw Refused(404, "Not found.")
        }
    }

    private fun surveyIssues(team: JsonObject) = ordersOf(team).filter { it["requestType"].asString != "on_call" }
        .flatMap { order -> SURVEY_ISSUES.map { state(order, "survey").getAsJsonObject(it.first) } }

    private fun surveyIssue(team: JsonObject, id: String) = surveyIssues(team).firstOrNull { it["id"].asString == id }
        ?: throw Refused(404, "Survey step not found.")

    private fun remarkListHolding(team: JsonObject, remarkId: String): JsonArray =
        ordersOf(team).flatMap { order ->
            val steps = order.getAsJsonObject("steps")
            listOfNotNull(steps?.getAsJsonObject("cabling"), steps?.getAsJsonObject("splicing"), steps?.getAsJsonObject("activation"), order["repair"]?.asJsonObject)
        }.map { it.getAsJsonArray("remarks") }
            .firstOrNull { list -> list.any { it.asJsonObject["id"].asString == remarkId } }
            ?: throw Refused(404, "Remark not found.")

    private fun newRemark(text: String) = JsonObject().apply {
        if (text.isBlank()) throw Refused(422, "The remark field is required.")
        addProperty("id", nextId++)
        addProperty("name", text)
        addProperty("createdAt", now())
        addProperty("updatedAt", now())
    }

    private fun editRemark(remark: JsonObject, r: Request) {
        val text = r.field("remark")
        if (text.isBlank()) throw Refused(422, "The remark field is required.")
        remark.addProperty("name", text)
        remark.addProperty("updatedAt", now())
    }

    private fun storeImage(r: Request, list: JsonArray): JsonObject {
        val bytes = r.file ?: throw Refused(422, "The image field is required.")
        val id = nextId++
        images[id] = bytes
        val url = "${r.base}images/$id"
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("image", url)
            addProperty("thumbnailImage", url)
        }.also { list.add(it) }
    }

    private fun image(id: String): Reply {
        val bytes = images[id.toIntOrNull()] ?: throw Refused(404, "Image not found.")
        return Reply(200, null, bytes, "image/jpeg")
    }

    /** The OLTs changed after the date asked for ("0": all), with the newest change's date. */
    private fun oltList(r: Request): Reply {
        val since = r.query["latest_updated_date"].orEmpty()
        val olts = data.getAsJsonArray("olts").map { it.asJsonObject }
        val changed = olts.filter { since == "0" || it["updatedAt"].asString > since }
        return Reply(200, envelope(200, "Success", JsonArray().apply { changed.forEach { add(it) } }).apply {
            addProperty("latestDate", olts.maxOfOrNull { it["updatedAt"].asString } ?: since)
        })
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    companion object {
        /** The installation steps in the order they are done. */
        val STEPS = listOf("survey", "cabling", "splicing", "activation")

        val SURVEY_ISSUES = listOf(
            "poleIssue" to "Pole Issue", "fat" to "FAT", "authority" to "Authority",
            "odnIssue" to "ODN Issue", "customerIssue" to "Customer Issue"
        )
    }
}

/** Starts the stand-in: `StandInServerKt <data file> <port>`. */
fun main(args: Array<String>) {
    val server = StandInServer(File(args.getOrElse(0) { "stubs/data/team-data.json" })).start(args.getOrElse(1) { "8080" }.toInt())
    println("Stand-in server on http://127.0.0.1:${server.port}/api/")
}
