/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.zaldatix.business.security.viewmodel

import com.braravel.base.BaseViewModel

class SecurityViewModel : BaseViewModel() {
}
