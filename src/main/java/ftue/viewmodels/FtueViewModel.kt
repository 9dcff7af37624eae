/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package ftue.viewmodels

import androidx.lifecycle.ViewModel

class FtueViewModel: ViewModel()
