/*
 * Appends a fixed, ordered table of fully qualified card class names and their matching provider
 * class names into two lists that the caller supplies. Each step adds one name to each list. The
 * class keeps no fields, so a call changes only the lists it is handed and leaves the instance as
 * it was. The caller owns both lists and must pass ones that are non-null and accept add. The
 * result is read purely by position: the provider for the card name at index i is the string at
 * index i of the other list. Nothing is returned.
 */
package com.melsarix.social;

import java.util.List;

/**
 * Has no fields and declares no constructor, so only the default constructor exists and every
 * instance behaves the same. Creating one per call or sharing one gives identical results, because
 * the whole table lives in the method body and not in object state.
 */
public class CardProviderMapping {

    // Card class names and their provider class names are added in pairs, so the same index in both lists belongs together.
    public void registerCardProviders(List<String> tabCardEntities, List<String> tabCardProviders) {
        // The method only appends. It never clears, checks or removes, so entries already in the
        // lists stay in front. Calling it twice on the same lists adds every pair a second time.
        // Example: with two empty lists, this first pair lands at index 0 in each. If both lists
        // already held 5 entries, it lands at index 5 and every later pair shifts by 5 too. A full
        // run from empty leaves each list with 293 entries, at indexes 0 through 292.
        tabCardEntities.add("com.melsarix.social.bean.card.PicCard");
        // Each pair is two separate add calls with no rollback. If the card list rejects add, the
        // first call throws and nothing is appended. If only the provider list rejects it, the
        // card name is already in, so the card list ends one entry longer and positions no longer
        // line up. A null argument throws NullPointerException on the first add that reaches it.
        // Lists that start with different sizes stay offset by that difference for every pair.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonPicProvider");

        // These names are plain string literals, so the compiler never checks that the classes
        // exist or that their package paths are current. Renaming or moving a card or provider
        // class does not change this table. Both strings of the pair must be edited by hand to
        // follow the class, and the card string and provider string must stay adjacent.
        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioListContributeCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioListContributeProvider");

        // Card names come from many packages, such as bean.card, bean.card.project,
        // project.love.card, project.loveradio.card and home.card. Most providers share one
        // providers package. The pairing rests only on position, never on package, so a card and
        // its provider need not sit near each other in the package tree.
        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectHospitalCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectHospitalProvider");

        // The pairs follow no sort by name or package: cards from different packages alternate
        // freely. A new pair can go anywhere and stay correctly matched, as long as both adds go
        // in together. Inserting it mid-table shifts the index of every later pair by one. That
        // only matters to code that kept an index from an earlier run.
        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectInsuranceInfoCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectInsuranceInfoProvider");

        tabCardEntities.add("com.melsarix.social.home.card.DreamRecommendCard");
        // The provider here keeps the word Card before Provider, while many others, such as
        // PicCard to CommonPicProvider above, drop it. Provider names therefore cannot be built by
        // a fixed rule from the card name. Each provider string has to be written out and checked
        // against its class.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.DreamRecommendCardProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.PopTextTitleCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.PopTextTitleProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectUploadImageCard");
        // ProjectUploadImageCard here and ProjectUploadImageUnitCard further down are separate
        // entries with separate providers. One name being the start of the other has no effect on
        // the table: each is its own exact string at its own index.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectUploadImageProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveProveEmptyCard");
        // A card from bean.card.project here is paired with a provider whose name inserts Detail
        // after Project. Searching the provider list for the card's own words will not find it.
        // Read the string in the matching position of the provider list instead.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLoveProveEmptyProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.LoveBroadcastedCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveBroadcastedProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.OrderDetailStatusCard");
        // The provider name drops Detail from the card name: OrderDetailStatusCard pairs with
        // OrderStatusProvider. Later OrderDetail cards, such as the simple-pay, pay, hint and
        // avatar ones, follow the same shortening. OrderDetailLuckyMoneyCard and
        // OrderDetailAidedCard keep the full words in their providers.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.OrderStatusProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveTitleCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLoveTitleProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectCommentCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailCommentProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectAppraiseCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailAppraiseProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectUploadMain3Card");
        // ProjectUploadMain3Card is one of three numbered upload-main cards. The others are
        // ProjectUploadMainCard and ProjectUploadMain2Card, and each has its own pair further
        // down. The digits are part of the exact string, so every variant needs its own entry and
        // its own matching provider.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectUploadMain3Provider");

        tabCardEntities.add("com.melsarix.social.bean.card.IconTitleCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.IconTitleProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.ProjectWithdrawFeeCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectWithdrawFeeProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.EditTxtBigCard");
        // EditTxtBigCard and the later EditTxtUnitCard share a package and a prefix but are
        // independent pairs. Removing one leaves the other untouched apart from the index shift
        // for pairs after it.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.EditTxtBigProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.DialogPhotoCard");
        // DialogPhotoCard, DialogText1Card and DialogText2Card are spread across the table rather
        // than grouped. Their providers follow the plain swap of Card for Provider, so each pair
        // lines up by name as well as by position.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.DialogPhotoProvider");

        tabCardEntities.add("com.melsarix.social.home.card.DreamRecommendItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.DreamRecommendItemCardProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioHelpProjectCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioHelpProjectProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.FourColCard");
        // The provider adds a Common prefix the card lacks. FourColCard maps to
        // CommonFourColProvider, and TwoColCard and TwoRawCard later do the same. The card name
        // alone does not tell you which providers carry the prefix.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonFourColProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.UserCenterHeadInfoCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.UserCenterHeadProvider");

        tabCardEntities.add("com.melsarix.social.home.card.AppHomeAdBannerCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.AppHomeAdBannerProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.TextViewMoreCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.TextViewMoreProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.ProjectListCard");
        // The provider shares only the first word with its card: ProjectListCard maps to
        // ProjectSimpleItemProvider. This is one of the pairs where only the index ties the two
        // together.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectSimpleItemProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.HomeCardHeadCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeCardHeadProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectPublicityCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailPublicityProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.SunChainListHeadCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.SunChainListHeadProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.CommonTIACard");
        // CommonTIACard, CommonTCard, CommonTTCard, CommonITACard and CommonRightTCard are
        // distinct names that differ by only a few letters. Each maps to the provider with the
        // same letters. A slip copying one of these strings would pair a card with a neighbour's
        // provider and still compile.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonTIAProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioContributeHeadCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioContributeHeadProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.LeukemiaAssuredCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LeukemiaAssuredProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.DialogText1Card");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.DialogText1Provider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectTitleCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectTitleProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectTextCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectTextProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioDetailMoneyCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioDetailMoneyProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.TimeLineCard");
        // TimeLineCard uses a capital L. The later CommonTimelineCard and its header cards use
        // lowercase line. Because the strings are compared character for character, these are
        // different names, and a search for one spelling will not find the other.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.TimeLineProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.CommonTCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonTProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.MyInsuranceDetailRoleCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.MyInsuranceDetailRoleProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.TagImageCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.TagImageProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.HintCard");
        // HintCard maps to CommonHintProvider and not to a provider named from the card.
        // OrderDetailHintCard further down maps to OrderHintButtonProvider, so hint-related pairs
        // do not share one provider.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonHintProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioContentCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioContentProvider");

        tabCardEntities.add("com.melsarix.social.project.manager.card.ManageProjectPreviewCard");
        // Cards under project.manager.card, used here and in the other Manage entries, and cards
        // under project.manage.card, used near the end of the table, are two different packages.
        // Each full name must carry the right one of the two, since the strings are never resolved
        // here.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ManageProjectPreviewCardProvider");

        tabCardEntities.add("com.melsarix.social.home.card.item.AppHomeProjectItemCard");
        // Cards under home.card.item and cards directly under home.card sit in different packages
        // even though both appear on home-related entries. The full string, including item, has to
        // match its class.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.AppHomeProjectItemProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectTipCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectTipProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.UserCenterFunctionCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.UserCenterFunctionProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectVerifyNavigationUnitCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectVerifyNavigationUnitProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.IconTwoRowCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.IconTwoRowProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectCommitmentCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectCommitmentProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.CommonTTCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonTTProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.PopTextCard");
        // PopTextCard and the earlier PopTextTitleCard are both full, separate entries. An exact
        // comparison of whole strings keeps them apart. A match by prefix would not, because one
        // name is the start of the other.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.PopTextProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.DraftInfoProjectCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.DraftProjectItemProvider");

        tabCardEntities.add("com.melsarix.social.home.card.item.HomeProjectTagItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeProjectTagCardProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectManageTrendsEmptyCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectManageTrendsEmptyProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.HomeLoveBroadCastCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeLoveBroadCastCardProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveVerifyTitleCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLoveVerifyTitleProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioLovePointCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioLovePointProvider");

        tabCardEntities.add("com.melsarix.social.project.manager.card.ManageNavigationCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ManageNavigationCardProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectSupplementCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectSupplementProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectManageHelpTitleCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectManageHelpTitleProvider");

        tabCardEntities.add("com.melsarix.social.project.detail.love.progress.card.ProjectLoveEmergencyPayProgressCard");
        // The longest card package in the table, project.detail.love.progress.card, also holds
        // CommonTimelineHeadCard, CommonTimelineHeaderTextCard, CommonTimelineHeaderBtCard and
        // CommonTimelineCard. All of their providers live in the shared providers package rather
        // than beside them.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectLoveEmergencyPayProgressProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.SunChainListDateCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.SunChainListDateProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.UserBottomCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.UserBottomProvider");

        tabCardEntities.add("com.melsarix.social.home.card.HomeProjectDream1Card");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeProjectDream1CardProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.PayLoveSuccessCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.PayLoveSuccessProvider");

        tabCardEntities.add("com.melsarix.social.project.manager.card.ManageNavigationItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ManageNavigationItemCardProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.SunChainImageCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.SunChainImageProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.DialogText2Card");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.DialogText2Provider");

        tabCardEntities.add("com.melsarix.social.home.card.HomeMenuCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeMenuProvider");

        tabCardEntities.add("com.melsarix.social.home.card.item.AppHomeAdItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.AppHomeAdItemProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.SunChainTimeLineCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.SunChainTimeLineProvider");

        tabCardEntities.add("com.melsarix.social.home.card.HomeProjectDream2Card");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeProjectDream2CardProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectUploadMainCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectUploadMainProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLovePropertyButtonCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLovePropertyButtonProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveVerifyEmptyCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLoveVerifyEmptyProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectPropertyCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectPropertyProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectCenterTextCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectCenterTextProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectHospitalTipCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectHospitalTipProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectUploadImageUnitCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectUploadImageUnitProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveVerifyAllCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLoveVerifyAllProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.CommonITACard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonITAProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.TextCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.TextProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveProveCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLoveProveProvider");

        tabCardEntities.add("com.melsarix.social.ui.activity.helpcode.bean.RescueCodeCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.RescueCodeProvider");

        tabCardEntities.add("com.melsarix.social.home.card.item.HomeLoveMapCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeLoveMapProvider");

        tabCardEntities.add("com.melsarix.social.home.card.item.AppHomeIllCard");
        // The provider name ends with the digit 2 and has no Card in it. It is written exactly as
        // the class string here and does not follow from the card name.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.AppHomeIllProvider2");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectContentCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectContentProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.SunChainTimeLineUnitCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.SunChainTimeLineUnitProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.TwoRawCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonTwoRawProvider");

        tabCardEntities.add("com.melsarix.social.project.manager.card.ManageProjectDataCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ManageProjectDataCardProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.EditTxtUnitCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.EditTxtUnitProvider");

        tabCardEntities.add("com.melsarix.social.project.detail.love.progress.card.CommonTimelineHeadCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonTimelineHeadProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.CheckTxtCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CheckTxtProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.MyOrdersCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.MyOrdersProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioTipCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioTipProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.SellerPageCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.SellerPageCardProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.UserNewPersonalizationCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.UserNewPersonalizationProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectWeiXHelpCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectWeiXHelpProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.FoodInsuranceOrderHeadCard");
        // The provider adds Vh before Provider, a form no other entry in the table uses. It is one
        // more case where the provider string has to be copied exactly rather than derived.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.FoodInsuranceOrderHeadVhProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.HFESImageCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HFESImageProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.TitleCard");
        // This is the first of two entries for bean.card.TitleCard, at index 99 when the lists
        // start empty, paired with TitleCardProvider. The same card name appears again at index
        // 129 with CommonTitleProvider. Both pairs are kept. The card list then holds this name
        // twice: List.indexOf returns 99, and List.lastIndexOf returns 129.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.TitleCardProvider");

        tabCardEntities.add("com.melsarix.social.project.detail.love.progress.card.CommonTimelineHeaderTextCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonTimelineHeaderTextCardProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectCommitBtnCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectCommitBtnProvider");

        tabCardEntities.add("com.melsarix.social.home.card.item.AppHomeNewProjectItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.AppHomeNewProjectItemProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioPayCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioPayProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectSickDiagnoseCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectSickDiagnoseProvider");

        tabCardEntities.add("com.melsarix.social.home.card.item.HomeProjectCoverItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeProjectCoverCardProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectCommentTitleCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailCommentTitleProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectTrendsEmptyCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailTrendsEmptyProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectManageConfirmTitleCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectManageConfirmTitleProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.HomeRecyclerLoveBroadCastCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeRecyclerLoveBroadCastCardProvider");

        tabCardEntities.add("com.melsarix.social.project.sold.card.ProjectSoldUserItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectSoldUserItemProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.PayChannelSelectorCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.PayChannelSelectorProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveSupportWayCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailSupportWayProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectTrendsCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailTrendsProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.PayLoveSuccessHeadCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.PayLoveSuccessHeadProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.ApplicantCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ApplicantProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.UserCenterGridItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.UserCenterGridItemProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioAreaCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioAreaProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveVerifyCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLoveVerifyProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectPublishManageOneHeadCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectPublishManageOneHeadProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.SunChainProgressCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.SunChainProgressProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.HomeDraftInfoProjectCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeDraftInfoProvider");

        tabCardEntities.add("com.melsarix.social.project.manager.card.ManageProjectDynamicCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ManageProjectDynamicCardProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.AdvertisingCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.AdvertisingProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.HomeEInsuranceCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeEInsuranceProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveProperty2Card");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailProperty2Provider");

        tabCardEntities.add("com.melsarix.social.bean.card.InsurancePersonCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.InsurancePersonProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectHospitalInfoAndAccountCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectHospitalInfoAndAccountProvider");

        tabCardEntities.add("com.melsarix.social.home.card.HomeDivider10DpCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeDivider10DpCardProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.TitleCard");
        // This is the second entry for bean.card.TitleCard, at index 129 from empty, paired with a
        // different provider than the first at index 99. Moving or removing either pair changes
        // which provider a front-first or back-first search reaches. When rearranging, keep both
        // halves of each pair together.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonTitleProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectRelationChainItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailRelationChainItemProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectNoEditTextLineCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectNoEditTextLineProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.EmptyLineCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.EmptyLineProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.DividerCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.DividerProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectMoneyCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectMoneyProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.CommonRightTCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonRightTProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveNoticeItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectLoveNoticeItemProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLovePropertyCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailPropertyProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectPublishManageOneItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectPublishManageOneItemProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioRegionCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioRegionProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.MyInsuranceMainPolicyCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.MyInsuranceMainPolicyProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectPublishManageOneBottomCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectPublishManageOneBottomProvider");

        tabCardEntities.add("com.melsarix.social.home.card.HomeProjectTitleCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeProjectTitleProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveHeaderCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLoveHeaderProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.TwoColCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonTwoColProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.TagHeaderCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.TagHeaderProvider");

        tabCardEntities.add("com.melsarix.social.project.manager.card.ProjectEmergencyCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectEmergencyCardProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioMoneyCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioMoneyProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectSickPersonInfoCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectSickPersonInfoProvider");

        tabCardEntities.add("com.melsarix.social.project.manager.card.ManageHeaderCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ManageHeaderCardProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.DividerTextCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.DividerTextProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveNoticeHeaderCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectLoveNoticeHeaderProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.UserCenterBottomCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.UserCenterBottomProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectRelationChainCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailRelationChainProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.UserInfoCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.UserInfoProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectPayeeInfoCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectPayeeInfoProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveDescriptionCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLoveDescriptionProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectPublishFuncCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectPublishFuncProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.OrderDetailLuckyMoneyCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.OrderDetailLuckyMoneyProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.OrderDetailContactQscCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.OrderDetailContactQscProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.UserCenterItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.UserCenterItemProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.MyInsuranceProductListCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.MyInsuranceProductListProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.TagGridCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.TagGridProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectOrganizeInfoCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectOrganizeInfoProvider");

        tabCardEntities.add("com.melsarix.social.home.card.item.HomeProjectDreamCoverItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeProjectDreamCoverCardProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectBankCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectBankProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioDetailProjectCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioDetailProjectProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectUploadMain2Card");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectUploadMain2Provider");

        tabCardEntities.add("com.melsarix.social.home.card.HomeBannerCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeBannerCardProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioDetailItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioDetailItemProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioLineCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioLineProvider");

        tabCardEntities.add("com.melsarix.social.project.detail.love.progress.card.CommonTimelineHeaderBtCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonTimelineHeaderBtCardProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.GridCard");
        // This is the first of two entries for bean.card.GridCard, at index 172 from empty, paired
        // with RvProvider. The second, at index 205, pairs the same card with
        // UserCenterHorizontalScrollProvider. As with TitleCard, indexOf on the card list returns
        // 172 and lastIndexOf returns 205.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.RvProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.SunChainHeadCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.SunChainHeadProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.HomeHuZhuCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeHuZhuProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioHelpTipCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioHelpTipProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.OrderDetailSimplePayCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.OrderSimplePayProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.LoveCoverCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLoveCoverProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveVolunteerCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectLoveVolunteerProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectVerifyNavigationCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectVerifyNavigationProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectManageCommentCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectManageCommentProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.OrderDetailAidedCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.OrderDetailAidedProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.UserSquareCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.UserSquareProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.UserCenterKFCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.UserCenterKFProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveSponsorCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLoveSponsorProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.OrderListActionItem");
        // The card string OrderListActionItem has no Card suffix. The table places no naming rule
        // on its entries, only on their order, so a scan of the card list for names ending in Card
        // would skip this entry.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.OrderListActionProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.home.ProjectTitleCard");
        // This bean.card.home.ProjectTitleCard has the same simple name as the
        // project.love.card.ProjectTitleCard at index 32. Its provider also shares a simple name
        // with the one paired there, but lives in the providers.home subpackage. The full strings
        // differ, so these are two distinct entries. Anything comparing only simple names would
        // see one.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.home.ProjectTitleProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.home.MenuListCard");
        // The eight bean.card.home cards, from ProjectTitleCard through ProjectCard, are the only
        // run of pairs whose providers sit in providers.home. They take indexes 186 to 193 from
        // empty, and their order within the run is not alphabetical.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.home.MenuListProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.home.TopCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.home.TopProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.home.ActivitiesListCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.home.ActivitiesListProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.home.MenuCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.home.MenuProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.home.BannerCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.home.BannerProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.home.ActivitiesCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.home.ActivitiesProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.home.ProjectCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.home.ProjectProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.SuncChainListItemCard");
        // Both strings here begin with SuncChain, while the other entries in this family begin
        // with SunChain. A search for SunChain will not find this pair. Each string must match its
        // own class name exactly as written.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.SuncChainListItemProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.video.MediaCard");
        // The five video pairs keep cards in bean.card.video and providers in providers.video, one
        // subpackage on each side. They run consecutively at indexes 195 to 199 when the lists
        // start empty.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.video.MediaProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.video.MediaCollectionListCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.video.MediaCollectionListProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.video.MediaRecommendedListCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.video.MediaRecommendedListProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.video.VideoStreamlineCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.video.VideoStreamlineProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.video.MediaDescriptionCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.video.MediaDescriptionProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectPublishHeadCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectPublishHeadProvider");

        tabCardEntities.add("com.melsarix.social.project.detail.love.progress.card.CommonTimelineCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonTimelineCardProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectRateCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailRateProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveDeleteCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectLoveDeleteProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectIncomeCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectIncomeInfoProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.GridCard");
        // This pair repeats the card name first added with RvProvider, so the card list now holds
        // two equal strings mapped to different providers. The provider list holds no duplicate
        // here: every provider string in the table is added once.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.UserCenterHorizontalScrollProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.LeukemiaSchemeCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LeukemiaProductSchemeProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectTrendFirstCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailTrendFirstProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveCrossHeaderCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectLoveCrossHeaderProvider");

        tabCardEntities.add("com.melsarix.social.home.card.HomeDivider1PxCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeDivider1PxCardProvoder");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveVerifyMoneyCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLoveVerifyMoneyProvider");

        tabCardEntities.add("com.melsarix.social.home.card.item.AppHomeTitleItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.AppHomeTitleItemProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectHospitalAccountCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectHospitalAccountProvider");

        tabCardEntities.add("com.melsarix.social.home.card.HomeProjectCard");
        // HomeProjectCard maps to HomeProjectCardProvider. The later HomeProject3Card maps to
        // HomeProjectProvider, without the digit and without Card. Similar card names can
        // therefore lead to providers with quite different names.
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeProjectCardProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.FoodInsuranceProjectHeadCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.FoodInsuranceProjectHeadProvider");

        tabCardEntities.add("com.melsarix.social.home.card.HomeBroadcastCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeBroadcastProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectServiceCodeCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectSerivceCodeProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioHeadCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioHeadProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.OrderDetailHintCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.OrderHintButtonProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectPublicityFirstCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailPublicityFirstProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveSupportWayTitleCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailSupportWayTitleProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.UserPropertyCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.UserPropertyProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectLineCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectLineProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.CommonCoverCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.CommonCoverProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveReportCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLoveReportProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectWithdrawalAmountCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectWithdrawalAmountProvider");

        tabCardEntities.add("com.melsarix.social.project.sold.card.SaleCompanyInfoCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.SaleCompanyInfoProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.OrderDetailAvatarCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.OrderAvatarProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectRecommendAccountCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectRecommendAccountProvider");

        tabCardEntities.add("com.melsarix.social.home.card.HomeFooterCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeFooterCardProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectPublishFuncUnitCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectPublishFuncUnitProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.OrderDetailPayCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.OrderPayProvider");

        tabCardEntities.add("com.melsarix.social.home.card.HomeProject3Card");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeProjectProvider");

        tabCardEntities.add("com.melsarix.social.home.card.AppProjectNotificationCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.AppProjectNotificationProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioTextCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioTextProvider");

        tabCardEntities.add("com.melsarix.social.project.love.card.ProjectPublishItemCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectPublishItemProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.project.ProjectLoveInitiatorCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.ProjectDetailLoveInitiatorProvider");

        tabCardEntities.add("com.melsarix.social.project.loveradio.card.LoveRadioLovePointHeadCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.LoveRadioLovePointHeadProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.UserPersonalizationCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.UserPersonalizationProvider");

        tabCardEntities.add("com.melsarix.social.bean.card.HomeMenuRvCard");
        tabCardProviders.add("com.melsarix.social.ui.adapter.providers.HomeMenuRvProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.people.card.ProjectYourIdentifyS3Card");
        // From here the 37 project.create.step3 pairs begin, at index 240 from empty. Their cards
        // sit in card subpackages and their providers in a sibling container subpackage, not in
        // the shared providers package. Moving either class between those packages means editing
        // its string here.
        tabCardProviders.add("com.melsarix.social.project.create.step3.people.container.ProjectYourIDCardS3Provider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.people.card.ProjectPoorInfoS3Card");
        tabCardProviders.add("com.melsarix.social.project.create.step3.people.container.ProjectPoorInfoS3Provider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.people.card.ProjectPatientNameS3Card");
        tabCardProviders.add("com.melsarix.social.project.create.step3.people.container.ProjectPatientNameS3Provider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.people.card.ProjectYourSickIdentifyS3Card");
        tabCardProviders.add("com.melsarix.social.project.create.step3.people.container.ProjectYourSickIdentifyS3Provider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.people.card.ProjectYourRelationshipS3Card");
        // The provider name is not the card name with Card swapped for Provider; it differs in
        // spelling from the card's Relationship. Copy it as written, since the string is never
        // derived from the card string.
        tabCardProviders.add("com.melsarix.social.project.create.step3.people.container.ProjectYourReleationshipS3Provider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.people.card.ProjectYourNameS3Card");
        tabCardProviders.add("com.melsarix.social.project.create.step3.people.container.ProjectYourNameS3Provider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.create.card.ProjectSicknameS3Card");
        tabCardProviders.add("com.melsarix.social.project.create.step3.create.container.ProjectSicknameS3Provider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.create.card.ProjectTopTipS3Card");
        tabCardProviders.add("com.melsarix.social.project.create.step3.create.container.ProjectTopTipS3Provider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.create.card.ProjectPhoneS3Card");
        tabCardProviders.add("com.melsarix.social.project.create.step3.create.container.ProjectPhoneS3Provider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.create.card.ProjectMoneyS3Card");
        tabCardProviders.add("com.melsarix.social.project.create.step3.create.container.ProjectMoneyS3Provider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.create.card.ProjectNameS3Card");
        tabCardProviders.add("com.melsarix.social.project.create.step3.create.container.ProjectNameS3Provider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.create.card.ProjectBottomTipS3Card");
        tabCardProviders.add("com.melsarix.social.project.create.step3.create.container.ProjectBottomTipS3Provider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.reviewstauts.card.ProjectIdentityInformationHeadCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.reviewstauts.container.ProjectIdentityInformationHeadProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHelpDescCard");
        // In the fund.cp group, each card and its provider share one package, unlike the card and
        // container split used just above. The table accepts either layout, because only the full
        // string of each class is recorded.
        tabCardProviders.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHelpDescProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateCommitmentCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateCommitmentProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHugeMoneyDescCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateHugeMoneyDescProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateMoneyCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateMoneyProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateCenterTextCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateCenterTextProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadLifeImageCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadLifeImageProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateTitleCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateTitleProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadImageCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.fund.cp.ProjectCreateUploadImageProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step1.card.CreditDebtCard");
        // The credit step1 and step2 pairs follow the card and container split. Their order inside
        // each step is not alphabetical, so adding a credit card at its alphabetical spot would
        // still shift every later index by one.
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step1.container.CreditDebtProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step1.card.CreditHouseCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step1.container.CreditHouseProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step1.card.CreditFinanceCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step1.container.CreditFinanceProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step1.card.CreditIncomeCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step1.container.CreditIncomeProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step1.card.CreditCarCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step1.container.CreditCarProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step1.card.CreditPropertyTitleCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step1.container.CreditPropertyTitleProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step1.card.CreditTopTipCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step1.container.CreditTopTipProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step2.card.CreditBusinessInsuranceCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step2.container.CreditBusinessInsuranceProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step2.card.CreditSuccourCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step2.container.CreditSuccourProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step2.card.CreditPropertyFolderCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step2.container.CreditPropertyFolderProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step2.card.CreditPurposeMoneyCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step2.container.CreditPurposeMoneyProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step2.card.CreditMedicalTitleCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step2.container.CreditMedicalTitleProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step2.card.CreditPurposeTitleCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step2.container.CreditPurposeTitleProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step2.card.CreditPoorCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step2.container.CreditPoorProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step2.card.CreditAllowanceCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step2.container.CreditAllowanceProvider");

        tabCardEntities.add("com.melsarix.social.project.create.step3.credit.step2.card.CreditMedicalInsuranceCard");
        tabCardProviders.add("com.melsarix.social.project.create.step3.credit.step2.container.CreditMedicalInsuranceProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.ProjectCapitalPublicCard");
        // The final 16 pairs, at indexes 277 to 292 from empty, keep cards in project.manage.card
        // and providers in project.manage.provider. These packages are separate from
        // project.manager.card used by the Manage entries earlier.
        tabCardProviders.add("com.melsarix.social.project.manage.provider.ProjectCapitalPublicProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.ProjectManageItemTitleCard");
        tabCardProviders.add("com.melsarix.social.project.manage.provider.ProjectManageItemTitleProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.ProjectCapitalPublicFirstCard");
        tabCardProviders.add("com.melsarix.social.project.manage.provider.ProjectCapitalPublicFirstProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.ProjectManageAddCreditCard");
        tabCardProviders.add("com.melsarix.social.project.manage.provider.ProjectManageAddCreditProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.ProjectManageBottomBoothCard");
        tabCardProviders.add("com.melsarix.social.project.manage.provider.ProjectManageBottomBoothProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.ProjectTaskCard");
        tabCardProviders.add("com.melsarix.social.project.manage.provider.ProjectTaskProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.DataProofCard");
        tabCardProviders.add("com.melsarix.social.project.manage.provider.DataProofProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.ProjectDynamicHeadCard");
        tabCardProviders.add("com.melsarix.social.project.manage.provider.ProjectDynamicHeadProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.ProjectTaskTimeCard");
        tabCardProviders.add("com.melsarix.social.project.manage.provider.ProjectTaskTimeProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.ProjectCommentBottomCard");
        tabCardProviders.add("com.melsarix.social.project.manage.provider.ProjectCommentBottomProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.ProjectDynamicCard");
        tabCardProviders.add("com.melsarix.social.project.manage.provider.ProjectDynamicProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.ProjectProveCard");
        tabCardProviders.add("com.melsarix.social.project.manage.provider.ProjectProveProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.ProjectDataCard");
        tabCardProviders.add("com.melsarix.social.project.manage.provider.ProjectDataProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.ProjectProveEmptyCard");
        tabCardProviders.add("com.melsarix.social.project.manage.provider.ProjectProveEmptyProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.ProjectDynamicFirstCard");
        tabCardProviders.add("com.melsarix.social.project.manage.provider.ProjectDynamicFirstProvider");

        tabCardEntities.add("com.melsarix.social.project.manage.card.RecyclerViewCard");
        // This last pair ends the table at index 292 when the lists started empty. If no add
        // threw, both lists have grown by exactly 293 entries. New pairs added after this one take
        // index 293 onward and leave every earlier index unchanged, which makes the end of the
        // table the place where additions disturb nothing.
        tabCardProviders.add("com.melsarix.social.project.manage.provider.RecyclerViewProvider");
    }
}
