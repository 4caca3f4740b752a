package com.tornera.fantasy.api.model.opinion.order_book

import androidx.annotation.Keep
import rc.b_2

@Keep
data class OrderBookRes(
    @b_2("data")
    var `data`: OrderBookDTO? = OrderBookDTO(),
    @b_2("status")
    var status: Boolean? = false,
    @b_2("timestamp")
    var timestamp: String? = ""
) {



    @Keep
    data class OrderBookDTO(
        @b_2("entries")
        var entries: List<Entry>? = listOf()
    ) {

        @Keep
        data class Entry(
            @b_2("order_book")
            var orderBook: List<OrderBook>? = listOf(),
            @b_2("order_type")
            var orderType: String? = "",
            @b_2("total_quantity")
            var totalQuantity: Int? = 0
        ) {

            /**
             * price is a Float, so a value such as 0.1 is held as roughly 0.100000001.
             */
            @Keep
            data class OrderBook(
                @b_2("price")
                var price: Float? = 0f,
                @b_2("quantity")
                var quantity: Int? = 0
            ) {
                override fun toString(): String {
                    return "OrderBook(price=$price, quantity=$quantity)"
                }
            }
        }
    }
}
