package pa

/** The pay options sent with an order (scene, trigger and page of the purchase). */
typealias PayOption = HashMap<String, String>
