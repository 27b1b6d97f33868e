/*
 * Chooses one of four fragments from a string extra in the launch intent and adds it to
 * fragment_container, using that same string as its tag. If the extra is absent or matches none of
 * the four names, nothing is added and the container stays empty. commitAllowingStateLoss lets the
 * transaction commit even after state has been saved, so it may be lost on restore.
 */
package com.ixvelio.bloodpressure.health.view.activity

import app.ui2.BindingActivity
import app.ui2.IntentViewModel
import com.ixvelio.bloodpressure.health.R
import app.ui.HomeFragment
import app.ui.ListFragment
import app.ui.DetailFragment as MedicationFragment
import app.ui.SelectionFragment
import app.strings.StringDecoder
import app.extras.Extras

class MedicationContainerActivity : BindingActivity<androidx.databinding.ViewDataBinding, app.ui2.IntentViewModel>(
    IntentViewModel::class.java,
    2131558445,
    0
) {

    override  fun setupViews() {
            val stringExtra = intent.getStringExtra(Extras.decode(""))
            (stringExtra?.let { name ->
                when (name) {
                    // when tests the branches from top to bottom, so the first name that matches
                    // decides the fragment.
                    Extras.decode("") -> MedicationFragment()
                    Extras.decode("") -> HomeFragment()
                    Extras.decode("") -> SelectionFragment()
                    Extras.decode("") -> ListFragment()
                    else -> null
                }
            })?.also {
                // Because the tag is the extra itself, a later findFragmentByTag with the same
                // name locates this fragment.
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, it, stringExtra).commitAllowingStateLoss()
            }
    }
}
