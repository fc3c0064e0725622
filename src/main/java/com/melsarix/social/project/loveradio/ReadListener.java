/*
 * Item-click contract shared by the read screens; each host passes itself to
 * CardAdapter.setOnItemClickListener.
 */
package com.melsarix.social.project.loveradio;

import com.melsarix.social.ui.adapter.CardAdapter;

public interface ReadListener extends CardAdapter.OnItemClickListener {
}
