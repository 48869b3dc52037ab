package account

import os.sdk.common.APException

/**
 * Écouteur de déconnexion de l’utilisateur.
 */
interface LogoutListener {
    /**
     * déconnexion de l’utilisateur
     *
     * @param error Raison de la déconnexion
     * @return true pour intercepter la déconnexion
     */
    fun onLogout(error: APException?): Boolean
}
