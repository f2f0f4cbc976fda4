package viewmodel

/** The account view model under the package LoginActivity.kt imports it from. */
typealias AccountViewModel = app.viewmodel.AccountViewModel
