/*
 * Marker interface with no members; DataCacheModule implements it.
 */
package com.dz.data.module

interface BaseModule
