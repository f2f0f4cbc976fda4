package dao

/** The custom-icon DAO under the name CustomIconFragment uses: the one DAO is app.core.ActivityBinding. */
typealias CustomIconDaoImpl = app.core.ActivityBinding
