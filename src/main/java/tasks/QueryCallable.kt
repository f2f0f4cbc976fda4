package tasks

/** The DAO query callable under the name CustomIconFragment uses (kind 19: the CustomIcon list). */
typealias QueryCallable = request.QueryCallable
