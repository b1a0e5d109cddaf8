package com.gartelix.platform.data.db

/**
 * Room type-converter holder named by [UserDatabase], [SearchKeyHelper] and [TimestampHelper].
 * Their entities store only numbers and strings (UserDetail's tools list is ignored by Room), so
 * no conversion is declared here; the home tables carry their own converters in app.home.
 */
class Converters
