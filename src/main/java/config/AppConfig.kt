package config

/** The app-wide game settings: the game platform's app id that game URLs name, unset until a game code brings one. */
object AppConfig {
    @JvmField var gameAppId: String? = null
}
