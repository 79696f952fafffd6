/*
 * Request body carrying the single keyword sent to the search endpoint.
 */
package com.zaldatix.business.discover.model.api

data class SearchBody(
    val keyword: String
)
