// Stands in for the shop API for local runs and tests: reading requests (query, form-urlencoded and
// multipart bodies) and the error type the handlers throw.
package stub.backend

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** An answer other than 200: rendered as {"code", "message", "error": {"code", "message", "title", <field>: [message]}}. */
class ApiError(val code: Int, message: String, val field: String? = null) : Exception(message)

/** An uploaded file part: its file name, the content type it was sent with, and its bytes. */
class Upload(val name: String, val type: String, val bytes: ByteArray)

/**
 * One request. Text fields of a form or multipart body are in [fields] (repeated keys such as
 * `category_id[]` keep every value); file parts are in [files].
 */
class Req(
    val method: String, val path: List<String>, val query: Map<String, List<String>>,
    val headers: (String) -> List<String>, val fields: Map<String, List<String>>,
    val files: Map<String, List<Upload>>, val body: String
) {
    var params: Map<String, Int> = emptyMap()

    fun field(name: String): String? = fields[name]?.firstOrNull()
    fun required(name: String): String =
        field(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(422, "The $name field is required.", name)
    fun int(name: String): Int = required(name).trim().toIntOrNull() ?: throw ApiError(422, "The $name must be a number.", name)
    fun number(name: String): Double = required(name).trim().toDoubleOrNull() ?: throw ApiError(422, "The $name must be a number.", name)
    fun queryParam(name: String): String? = query[name]?.firstOrNull()
    fun param(name: String): Int = params.getValue(name)

    companion object {
        fun read(exchange: HttpExchange): Req {
            val bytes = exchange.requestBody.readBytes()
            val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            val fields = mutableMapOf<String, MutableList<String>>()
            val files = mutableMapOf<String, MutableList<Upload>>()
            when {
                contentType.startsWith("multipart/", ignoreCase = true) -> {
                    val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
                        ?: throw ApiError(400, "Multipart body without a boundary.")
                    parseMultipart(bytes, boundary, fields, files)
                }
                contentType.startsWith("application/x-www-form-urlencoded", ignoreCase = true) ->
                    parseUrlEncoded(String(bytes, Charsets.UTF_8), fields)
            }
            val query = mutableMapOf<String, MutableList<String>>()
            parseUrlEncoded(exchange.requestURI.rawQuery ?: "", query)
            val path = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }
            return Req(
                exchange.requestMethod.uppercase(), path, query, { exchange.requestHeaders[it] ?: emptyList() },
                fields, files, String(bytes, Charsets.UTF_8)
            )
        }

        private fun parseUrlEncoded(text: String, into: MutableMap<String, MutableList<String>>) {
            for (pair in text.split('&').filter { it.isNotEmpty() }) {
                val key = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
                val value = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
                into.getOrPut(key) { mutableListOf() }.add(value)
            }
        }

        /** Splits the body on the boundary; ISO-8859-1 keeps bytes one to one, text values are then read as UTF-8. */
        private fun parseMultipart(
            bytes: ByteArray, boundary: String,
            fields: MutableMap<String, MutableList<String>>, files: MutableMap<String, MutableList<Upload>>
        ) {
            for (part in String(bytes, Charsets.ISO_8859_1).split("--$boundary")) {
                val headEnd = part.indexOf("\r\n\r\n")
                if (headEnd < 0) continue
                val head = part.substring(0, headEnd)
                val name = Regex("\\bname=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
                val fileName = Regex("\\bfilename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                val value = part.substring(headEnd + 4).removeSuffix("\r\n")
                if (fileName != null) {
                    val type = Regex("(?i)content-type:\\s*([^\r\n]+)").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
                    files.getOrPut(name) { mutableListOf() }.add(Upload(fileName, type, value.toByteArray(Charsets.ISO_8859_1)))
                } else {
                    fields.getOrPut(name) { mutableListOf() }.add(String(value.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8))
                }
            }
        }
    }
}
