/*
 * Uses the base trial menu adapter's layout and colors unchanged.
 */
package com.melsarix.social.seriousIllness.adapter

class TrialSheetMenuAdapter : BaseTrialSheetMenuAdapter()
