package it.normenix.mdesktop.application.fragments.liste.account;

import androidx.fragment.app.Fragment;

/**
 * Detail pane of the deprecated notes list: it gets no arguments and shows nothing.
 */
public class DettaglioAccountFragment extends Fragment {
}
