/*
 * Forwards url and holder to DownloadStateHandler: mode 0 calls dispatchState, any other mode
 * calls dispatchResult.
 */
package com.braravel.loader

import kotlin.jvm.internal.Ref

internal class DownloadResultTask private constructor(val mode : Int,val url:String, val holder:Ref.ObjectRef<*>) : Runnable {
  override fun run() {
    when(mode) {
      0->{
        DownloadStateHandler.dispatchState(url,holder)
      }
      else->{
        DownloadStateHandler.dispatchResult(url,holder)
      }
    }
  }

  /**
   * Argument order picks the mode: (url, holder) gives 1.
   */
  constructor(url:String,holder:Ref.ObjectRef<*>) : this(1,url,holder)
  /**
   * (holder, url) gives mode 0.
   */
  constructor(holder:Ref.ObjectRef<*>,url:String) : this(0,url,holder)
}
