/*
 * Describes the JSON order-book reply that Gson maps onto Kotlin objects. The data is nested as
 * reply, then data, then entries, then price levels. Each entry pairs an order type and its total
 * quantity with the price and quantity rows under it.
 */
package com.tornera.fantasy.api.model.opinion.order_book

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderBookRes(
    @SerializedName("data")
    var `data`: OrderBookDTO? = OrderBookDTO(),
    @SerializedName("status")
    var status: Boolean? = false,
    @SerializedName("timestamp")
    var timestamp: String? = ""
) {



    @Keep
    data class OrderBookDTO(
        @SerializedName("entries")
        var entries: List<Entry>? = listOf()
    ) {

        /**
         * One side of the book, tagged by the order_type string. totalQuantity arrives as its own
         * field and is not computed here from the rows.
         */
        @Keep
        data class Entry(
            @SerializedName("order_book")
            var orderBook: List<OrderBook>? = listOf(),
            @SerializedName("order_type")
            var orderType: String? = "",
            @SerializedName("total_quantity")
            var totalQuantity: Int? = 0
        ) {

            /**
             * A single price level. The price is a Float, so fractional prices keep float
             * precision only.
             */
            @Keep
            data class OrderBook(
                @SerializedName("price")
                var price: Float? = 0f,
                @SerializedName("quantity")
                var quantity: Int? = 0
            ) {
                /**
                 * Prints both fields in the same form a data class would use, for example
                 * OrderBook(price=2.5, quantity=10).
                 */
                override fun toString(): String {
                    return "OrderBook(price=$price, quantity=$quantity)"
                }
            }
        }
    }
}
