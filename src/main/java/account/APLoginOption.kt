package account

import k3.b_2

data class APLoginOption(
    @b_2("api_origin_list")
    val apiOriginList: List<String>
)
