package com.elronor.library.adapter.loadmore

// Stand-in for the renamed recycler-adapter helper library (not served).

enum class LoadMoreStatus { Complete, Loading, Fail, End }
