package v9

/** The role TranslucentDispatchActivity declares; it adds no members. */
interface SessionDetailRepositoryServer
