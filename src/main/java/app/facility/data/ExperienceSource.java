/*
 * Supplies experience info and link-to-account modules as observable lists; the CTA, style and
 * config getters return null unless an implementation overrides them.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.ExperienceInfo;
import com.evtetec.wdpro.facility.model.LinkToAccountModule;

import app.ui.list2.ObservableList;

public interface ExperienceSource
{
    default ExperienceInfo.Ctas getCtas() { return null; }

    ObservableList<LinkToAccountModule> getLinkToAccountModule();

    default ExperienceInfo.StylesConfig getStylesConfig() { return null; }

    ObservableList<ExperienceInfo> getExperienceInfo();

    default ExperienceInfo.Config getConfiguration() { return null; }
}
