/*
 * Sends SOAP 1.1 calls to a web service and turns each reply into the app's model objects. Every
 * public method wraps its request object in a SoapObject under a fixed operation name and builds
 * the envelope with buildEnvelope. It then posts the envelope through sendRequest, to the URL and
 * action prefix that the request itself supplies as an Endpoint, and reads named children from
 * envelope.getResponse(). The private load helpers each fill one part of a Poi already placed in
 * an array, and only requestRouteInfoPois calls them. The class keeps no fields, so its calls can
 * be made in any order.
 */
package com.daltatia.apptours.poi;

import android.content.Context;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import com.daltatia.apptours.tourinfo.TourItemList;

public final class AppToursService
{
	/**
	 * The SOAP action is the endpoint's method prefix followed by the method name. For example, a
	 * prefix "urn:svc/" with "requestPoiView" gives "urn:svc/requestPoiView". The parsed reply is
	 * stored in aEnvelope, so callers read getResponse() only after this returns. Transport and
	 * parse failures surface as IOException or XmlPullParserException.
	 */
	private void sendRequest(SoapSerializationEnvelope aEnvelope, String aMethodName, Context aContext, Endpoint aEndpoint) throws IOException, XmlPullParserException
	{
		final HttpTransportSE androidHttpTransport = new HttpTransportSE(aEndpoint.getUrl());
		androidHttpTransport.debug = true;
		androidHttpTransport.call(aEndpoint.getMethodPrefix() + aMethodName, aEnvelope);
	}

	/**
	 * Reads the item's Node child into a Location and stores it on aPoi[c], so that slot must
	 * already hold a Poi. Id, X, Y and Z are read with the strict getter and parsed with valueOf.
	 * Non-numeric text throws NumberFormatException; for example, "12" gives id 12 and "3.5" gives
	 * x 3.5.
	 */
	private void loadNode(Poi[] aPoi, int c, SoapObject aPoiSoap)
	{
		SoapObject node = (SoapObject)aPoiSoap.getProperty("Node");
		Integer id = Integer.valueOf(node.getPropertyAsString("Id"));
		Double x = Double.valueOf(node.getPropertyAsString("X"));
		Double y = Double.valueOf(node.getPropertyAsString("Y"));
		Double z = Double.valueOf(node.getPropertyAsString("Z"));
		Location loc = new Location();
		loc.setId(id.intValue());
		loc.setX(x.doubleValue());
		loc.setY(y.doubleValue());
		loc.setZ(z);
		aPoi[c].setNode(loc);
	}

	/**
	 * Checks the SOAP item for Categories and sets them on the Poi at index c. When they are absent
	 * it gets an empty array, never null. Each category is the first child of its entry.
	 */
	private void loadCategories(Poi[] aPoi, int c, SoapObject aPoiSoap)
	{
		String[] cats;
		if (aPoiSoap.hasProperty("Categories")){
			SoapObject soap = (SoapObject)aPoiSoap.getProperty("Categories");
			cats = new String[soap.getPropertyCount()];
			for (int d = 0; d < soap.getPropertyCount(); d++){
				SoapObject innerSoap = (SoapObject)soap.getProperty(d);
				cats[d] = innerSoap.getPropertyAsString(0);
			}
		}else
			cats = new String[0];

		aPoi[c].setCategories(cats);
	}

	/**
	 * Works like loadCategories, but each Images entry becomes an Image built from its Name,
	 * Description, FullPath and ThumbPath children. A missing Images element gives a zero-length
	 * array, not null.
	 */
	private void loadImages(Poi[] aPoi, int c, SoapObject aPoiSoap)
	{
		Image[] images;
		if (aPoiSoap.hasProperty("Images")){
			SoapObject soap = (SoapObject)aPoiSoap.getProperty("Images");
			images = new Image[soap.getPropertyCount()];
			for (int d = 0; d < soap.getPropertyCount(); d++){
				SoapObject innerSoap = (SoapObject)soap.getProperty(d);
				Image img = new Image();
				img.setName(innerSoap.getPropertyAsString("Name"));
				img.setDescription(innerSoap.getPropertyAsString("Description"));
				img.setFullPath(innerSoap.getPropertyAsString("FullPath"));
				img.setThumbPath(innerSoap.getPropertyAsString("ThumbPath"));
				images[d] = img;
			}
		}else
			images = new Image[0];

		aPoi[c].setImages(images);
	}

	/**
	 * Each ExternalLinks entry becomes an ExternalLink built from its Category, Description, Link
	 * and Name children. When the element is absent, the Poi gets an empty array.
	 */
	private void loadExternalLinks(Poi[] aPoi, int c, SoapObject aPoiSoap)
	{
		ExternalLink[] links;
		if (aPoiSoap.hasProperty("ExternalLinks")){
			SoapObject soap = (SoapObject)aPoiSoap.getProperty("ExternalLinks");
			links = new ExternalLink[soap.getPropertyCount()];
			for (int d = 0; d < soap.getPropertyCount(); d++){
				SoapObject innerSoap = (SoapObject)soap.getProperty(d);
				ExternalLink exlink = new ExternalLink();
				exlink.setCategory(innerSoap.getPropertyAsString("Category"));
				exlink.setDescription(innerSoap.getPropertyAsString("Description"));
				exlink.setLink(innerSoap.getPropertyAsString("Link"));
				exlink.setName(innerSoap.getPropertyAsString("Name"));
				links[d] = exlink;
			}
		}else
			links = new ExternalLink[0];

		aPoi[c].setExternalLinks(links);
	}

	/**
	 * Builds a TourItemList from the Success flag, the ResponseText and one item per Routes entry.
	 * Success and ResponseText use the safe getter, so an absent value yields empty text rather
	 * than an exception. Boolean.parseBoolean is true only for "true" in any letter case, so every
	 * other value counts as false. The Routes element itself is read with the strict getter.
	 */
	private TourItemList parseRoutesResponse(SoapObject aResult)
	{
		boolean success = Boolean.parseBoolean(aResult.getPropertySafelyAsString("Success"));
		String responseText = aResult.getPropertySafelyAsString("ResponseText");
		TourItemList l = new TourItemList(success, responseText);

		SoapObject routes = (SoapObject)aResult.getProperty("Routes");
		for (int c = 0; c < routes.getPropertyCount(); c++){
			SoapObject innerSoap = (SoapObject)routes.getProperty(c);
			// RouteId, RouteName, RouteDescription and RouteDistance are required. Category
			// defaults to "unknown", Price to 0.0 and SKU to "" when absent. A present Price must
			// parse as a double; for example, "4.99" gives 4.99.
			l.addItem(innerSoap.getPropertyAsString("RouteId"), innerSoap.getPropertyAsString("RouteName"), innerSoap.getPropertyAsString("RouteDescription"), 
					innerSoap.getPropertyAsString("RouteDistance"), innerSoap.hasProperty("Category") ? innerSoap.getPropertyAsString("Category") : "unknown",
							Double.valueOf(innerSoap.hasProperty("Price") ? Double.valueOf(innerSoap.getPrimitivePropertyAsString("Price")).doubleValue() : 0.0D),
							innerSoap.hasProperty("SKU") ? innerSoap.getPrimitivePropertyAsString("SKU") : "");
		}
		return l;
	}

	/**
	 * Creates a SOAP 1.1 envelope with the request as its body. dotNet selects ksoap2's .NET-style
	 * encoding. implicitTypes stops type attributes from being written for complex objects, and
	 * disabling adornments omits the id and root attributes on serialized objects.
	 */
	private SoapSerializationEnvelope buildEnvelope(SoapObject aRequest)
	{
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = aRequest;
		envelope.implicitTypes = true;
		envelope.dotNet = true;
		envelope.setAddAdornments(false);
		return envelope;
	}

	/**
	 * Sends the app code request under the "req" element. The reply's AppCode is returned inside a
	 * RouteCodeRequest, and it is read with the safe getter, so an absent code comes back as an
	 * empty string.
	 */
	public RouteCodeRequest requestAppCode(AppCodeRequest aRequest, Context aContext) throws IOException, XmlPullParserException
	{
		SoapObject soap = new SoapObject("http://ws.example/bikingbox", "requestAppCode");
		soap.addProperty("req", aRequest);
		SoapSerializationEnvelope envelope = buildEnvelope(soap);
		sendRequest(envelope, "requestAppCode", aContext, aRequest);
		SoapObject result = (SoapObject)envelope.getResponse();

		String appCode = result.getPropertySafelyAsString("AppCode");

		RouteCodeRequest returnVal = new RouteCodeRequest();
		returnVal.setCode(appCode);
		return returnVal;
	}

	/**
	 * Reads the theRoute child of the reply. KmlUrl, Name and Description fall back to "", Price
	 * to 0 and Categorie to "unknown" when absent. A present Price that is not numeric throws
	 * NumberFormatException.
	 */
	public RouteResponse requestRouteInfo(RouteRequest aRequest, Context aContext) throws IOException, XmlPullParserException
	{
		SoapObject soap = new SoapObject("http://ws.example/bikingbox", "requestRouteInfo");
		soap.addProperty("pMapRequest", aRequest);
		SoapSerializationEnvelope envelope = buildEnvelope(soap);
		sendRequest(envelope, "requestRouteInfo", aContext, aRequest);
		SoapObject result = (SoapObject)envelope.getResponse();
		SoapObject innerResult = (SoapObject)result.getProperty("theRoute");

		RouteResponse returnVal = new RouteResponse();
		Route route = new Route();
		route.setKmlUrl(innerResult.hasProperty("KmlUrl") ? innerResult.getPropertyAsString("KmlUrl") : "");
		route.setName(innerResult.hasProperty("Name") ? innerResult.getPropertyAsString("Name") : "");
		route.setDescription(innerResult.hasProperty("Description") ? innerResult.getPropertyAsString("Description") : "");
		route.setPrice(Double.valueOf(innerResult.hasProperty("Price") ? Double.valueOf(innerResult.getPropertyAsString("Price")).doubleValue() : 0));
		route.setCategorie(innerResult.hasProperty("Categorie") ? innerResult.getPropertyAsString("Categorie") : "unknown");
		returnVal.setRoute(route);
		return returnVal;
	}

	/**
	 * Registers ResultMarshal and ksoap2's base64 marshal, which writes byte arrays as base64
	 * text, on the envelope. This must happen before sendRequest, because sendRequest serializes
	 * the body.
	 */
	public WonResponse submitConsumption(SubmissionRequest aRequest, Context aContext) throws IOException, XmlPullParserException
	{
		SoapObject soap = new SoapObject("http://ws.example/bikingbox", "submitConsumption");
		soap.addProperty("pRequest", aRequest);
		SoapSerializationEnvelope envelope = buildEnvelope(soap);
		new ResultMarshal().register(envelope);
		new MarshalBase64().register(envelope);
		sendRequest(envelope, "submitConsumption", aContext, aRequest);
		SoapObject result = (SoapObject)envelope.getResponse();

		Boolean won = Boolean.parseBoolean(result.getPropertySafelyAsString("Won"));
		// Won is parsed leniently, but Amount goes through Double.parseDouble. An absent Amount is
		// read as empty text, and empty text throws NumberFormatException.
		Double amount = Double.parseDouble(result.getPropertySafelyAsString("Amount"));
		WonResponse returnVal = new WonResponse();
		returnVal.setWon(won);
		returnVal.setAmount(amount);
		return returnVal;
	}

	/**
	 * Maps each ListOfAudios entry to an AudioInfo, reading Name, Description and FullPath with
	 * the strict getter, so all three are expected in each entry. An empty list gives a
	 * zero-length array.
	 */
	public AudiosResponse requestPoiInfoAudios(AudiosRequest aRequest, Context aContext) throws IOException, XmlPullParserException
	{
		SoapObject soap = new SoapObject("http://ws.example/bikingbox", "RequestPoiInfoAudios");
		soap.addProperty("pRequest", aRequest);
		SoapSerializationEnvelope envelope = buildEnvelope(soap);
		sendRequest(envelope, "RequestPoiInfoAudios", aContext, aRequest);
		SoapObject result = (SoapObject)envelope.getResponse();

		SoapObject items = (SoapObject)result.getProperty("ListOfAudios");
		AudiosResponse correctResult = new AudiosResponse();
		AudioInfo[] infosList = new AudioInfo[items.getPropertyCount()];
		for (int c = 0; c < items.getPropertyCount(); c++){
			SoapObject inItem = (SoapObject)items.getProperty(c);
			AudioInfo poiItem = new AudioInfo();
			String name = inItem.getPropertyAsString("Name");
			String desc = inItem.getPropertyAsString("Description");
			String fullPath = inItem.getPropertyAsString("FullPath");
			poiItem.setName(name);
			poiItem.setDescription(desc);
			poiItem.setFullPath(fullPath);
			infosList[c] = poiItem;
		}
		correctResult.setListOfAudios(infosList);
		return correctResult;
	}

	/**
	 * Maps each ListOfImages entry to an Image from its Name, Description, ThumbPath and FullPath,
	 * all read with the strict getter. The array length equals the number of entries.
	 */
	public ImagesResponse requestPoiInfoImages(ImagesRequest aRequest, Context aContext) throws IOException, XmlPullParserException
	{
		SoapObject soap = new SoapObject("http://ws.example/bikingbox", "RequestPoiInfoImages");
		soap.addProperty("pRequest", aRequest);
		SoapSerializationEnvelope evelope = buildEnvelope(soap);
		sendRequest(evelope, "RequestPoiInfoImages", aContext, aRequest);
		SoapObject result = (SoapObject)evelope.getResponse();

		SoapObject items = (SoapObject)result.getProperty("ListOfImages");
		ImagesResponse correctResult = new ImagesResponse();
		Image[] infosList = new Image[items.getPropertyCount()];
		for (int c = 0; c < items.getPropertyCount(); c++){
			SoapObject inItem = (SoapObject)items.getProperty(c);
			Image poiItem = new Image();
			String name = inItem.getPropertyAsString("Name");
			String desc = inItem.getPropertyAsString("Description");
			String thumbPath = inItem.getPropertyAsString("ThumbPath");
			String fullPath = inItem.getPropertyAsString("FullPath");
			poiItem.setName(name);
			poiItem.setDescription(desc);
			poiItem.setThumbPath(thumbPath);
			poiItem.setFullPath(fullPath);
			infosList[c] = poiItem;
		}
		correctResult.setListOfImages(infosList);
		return correctResult;
	}

	/**
	 * Maps each ListOfExternalLinks entry to an ExternalLink. Name, Description and Link are
	 * required, and the optional Categorie child becomes the link's category, or "" when absent.
	 */
	public LinksResponse requestPoiInfoLinks(LinksRequest aRequest, Context aContext) throws IOException, XmlPullParserException
	{
		SoapObject soap = new SoapObject("http://ws.example/bikingbox", "RequestPoiInfoLinks");
		soap.addProperty("pRequest", aRequest);
		SoapSerializationEnvelope envelope = buildEnvelope(soap);
		sendRequest(envelope, "RequestPoiInfoLinks", aContext, aRequest);
		SoapObject result = (SoapObject)envelope.getResponse();

		SoapObject items = (SoapObject)result.getProperty("ListOfExternalLinks");
		LinksResponse correctResult = new LinksResponse();
		ExternalLink[] infosList = new ExternalLink[items.getPropertyCount()];
		for (int c = 0; c < items.getPropertyCount(); c++){
			SoapObject inItem = (SoapObject)items.getProperty(c);
			ExternalLink poiItem = new ExternalLink();
			String name = inItem.getPropertyAsString("Name");
			String desc = inItem.getPropertyAsString("Description");
			String link = inItem.getPropertyAsString("Link");
			String categories = "";
			if (inItem.hasProperty("Categorie"))
				categories = inItem.getPropertyAsString("Categorie");
			poiItem.setName(name);
			poiItem.setDescription(desc);
			poiItem.setLink(link);
			poiItem.setCategory(categories);
			infosList[c] = poiItem;
		}
		correctResult.setListOfExternalLinks(infosList);
		return correctResult;
	}

	/**
	 * Each ListOfVideos entry becomes a plain PoiItem holding Name, Description and FullPath. The
	 * response type has no dedicated video class.
	 */
	public VideosResponse requestPoiInfoVideos(VideosRequest aRequest, Context aContext) throws IOException, XmlPullParserException
	{
		SoapObject soap = new SoapObject("http://ws.example/bikingbox", "RequestPoiInfoVideos");
		soap.addProperty("pRequest", aRequest);
		SoapSerializationEnvelope envelope = buildEnvelope(soap);
		sendRequest(envelope, "RequestPoiInfoVideos", aContext, aRequest);
		SoapObject result = (SoapObject)envelope.getResponse();

		SoapObject items = (SoapObject)result.getProperty("ListOfVideos");
		VideosResponse correctResult = new VideosResponse();
		PoiItem[] infosList = new PoiItem[items.getPropertyCount()];
		for (int c = 0; c < items.getPropertyCount(); c++){
			SoapObject inItem = (SoapObject)items.getProperty(c);
			PoiItem poiItem = new PoiItem();
			String name = inItem.getPropertyAsString("Name");
			String desc = inItem.getPropertyAsString("Description");
			String fullPath = inItem.getPropertyAsString("FullPath");
			poiItem.setName(name);
			poiItem.setDescription(desc);
			poiItem.setFullPath(fullPath);
			infosList[c] = poiItem;
		}
		correctResult.setVideos(infosList);
		return correctResult;
	}

	/**
	 * Reads the poiInfo child into a single Poi. Id defaults to 0, the text fields to "" and
	 * IsCommercial to false, while the Node child and its Id, X, Y and Z are required.
	 */
	public PoiInfoResponse requestPoiInfo(IntegerPoiRequestBase aRequest, Context aContext) throws IOException, XmlPullParserException
	{
		SoapObject soap = new SoapObject("http://ws.example/bikingbox", "requestPoiInfo");
		soap.addProperty("pPoiRequest", aRequest);
		SoapSerializationEnvelope envelope = buildEnvelope(soap);
		sendRequest(envelope, "requestPoiInfo", aContext, aRequest);
		SoapObject result = (SoapObject)envelope.getResponse();
		SoapObject innerResult = (SoapObject)result.getProperty("poiInfo");

		PoiInfoResponse returnVal = new PoiInfoResponse();
		Poi poi = new Poi();

		poi.setId(innerResult.hasProperty("Id") ? Integer.valueOf(innerResult.getPropertyAsString("Id")).intValue() : 0);
		poi.setName(innerResult.hasProperty("Name") ? innerResult.getPropertyAsString("Name") : "");
		poi.setSummary(innerResult.hasProperty("Name") ? innerResult.getPropertyAsString("Name") : "");
		poi.setSummary(innerResult.hasProperty("ShortDescription") ? innerResult.getPropertyAsString("ShortDescription") : "");
		poi.setDescription(innerResult.hasProperty("Description") ? innerResult.getPropertyAsString("Description") : "");
		poi.setIconPath(innerResult.hasProperty("IconPath") ? innerResult.getPropertyAsString("IconPath") : "");
		poi.setMainCategory(innerResult.hasProperty("MainCategory") ? innerResult.getPropertyAsString("MainCategory") : "");
		// Boolean.valueOf(String) returns true only for "true" in any letter case, so any other
		// present text counts as false.
		poi.setIsCommercial(Boolean.valueOf(innerResult.hasProperty("IsCommercial") ? Boolean.valueOf(innerResult.getPropertyAsString("IsCommercial")).booleanValue() : false));
		// Parses the location the same way loadNode does for list items, but stores it on the
		// single Poi instead of an array slot.
		SoapObject node = (SoapObject)innerResult.getProperty("Node");

		Integer id = Integer.valueOf(node.getPropertyAsString("Id"));
		Double x = Double.valueOf(node.getPropertyAsString("X"));
		Double y = Double.valueOf(node.getPropertyAsString("Y"));
		Double z = Double.valueOf(node.getPropertyAsString("Z"));
		Location loc = new Location();
		loc.setId(id.intValue());
		loc.setX(x.doubleValue());
		loc.setY(y.doubleValue());
		loc.setZ(z);
		poi.setNode(loc);
		returnVal.setPoiInfo(poi);
		return returnVal;
	}

	/**
	 * Builds one Poi per ListOfPois entry. Id is required, the other scalar fields default as in
	 * requestPoiInfo, and Description is read with the safe getter. The array slot is filled
	 * before the load helpers run, because they write into it by index.
	 */
	public PoisResponse requestRouteInfoPois(RouteInfoPoisRequestBase aRequest, Context aContext) throws IOException, XmlPullParserException
	{
		SoapObject soap = new SoapObject("http://ws.example/bikingbox", "RequestRouteInfoPois");
		soap.addProperty("pRequest", aRequest);
		SoapSerializationEnvelope envelope = buildEnvelope(soap);
		sendRequest(envelope, "RequestRouteInfoPois", aContext, aRequest);
		SoapObject result = (SoapObject)envelope.getResponse();

		SoapObject items = (SoapObject)result.getProperty("ListOfPois");
		PoisResponse correctResult = new PoisResponse();
		Poi[] infosList = new Poi[items.getPropertyCount()];
		for (int c = 0; c < items.getPropertyCount(); c++){
			SoapObject inItem = (SoapObject)items.getProperty(c);
			infosList[c] = new Poi();
			Integer poiId = Integer.valueOf(inItem.getPropertyAsString("Id"));
			String name = inItem.hasProperty("Name") ? inItem.getPropertyAsString("Name") : "";
			String desc = inItem.hasProperty("Description") ? inItem.getPropertySafelyAsString("Description") : "";
			String iconName = inItem.hasProperty("IconPath") ? inItem.getPropertyAsString("IconPath") : "";
			String category = inItem.hasProperty("MainCategory") ? inItem.getPropertyAsString("MainCategory") : "";
			Boolean isCommercial = Boolean.valueOf(inItem.hasProperty("IsCommercial") ? Boolean.valueOf(inItem.getPropertyAsString("IsCommercial")).booleanValue() : false);
			infosList[c].setId(poiId.intValue());
			infosList[c].setName(name);
			infosList[c].setDescription(desc);
			infosList[c].setIconPath(iconName);
			infosList[c].setMainCategory(category);
			infosList[c].setIsCommercial(isCommercial);
			// Node is required here. Categories, images and links each become empty arrays when
			// their element is absent.
			loadNode(infosList, c, inItem);
			loadCategories(infosList, c, inItem);
			loadImages(infosList, c, inItem);
			loadExternalLinks(infosList, c, inItem);
		}
		correctResult.setPois(infosList);
		return correctResult;
	}

	/**
	 * Sends the search under the "req" element and passes the raw reply to parseRoutesResponse.
	 */
	public TourItemList requestAvailableRoutes(RouteSearchRequest aRequest, Context aContext) throws IOException, XmlPullParserException
	{
		SoapObject soap = new SoapObject("http://ws.example/bikingbox", "requestAvailableRoutes");
		soap.addProperty("req", aRequest);
		SoapSerializationEnvelope envelope = buildEnvelope(soap);
		sendRequest(envelope, "requestAvailableRoutes", aContext, aRequest);
		SoapObject result = (SoapObject)envelope.getResponse();

		return parseRoutesResponse(result);
	}

	/**
	 * Returns true only when the reply's Success text is "true" in any letter case. An absent
	 * Success is read as empty text and gives false.
	 */
	public Boolean requestPoiView(StringPoiRequestBase aRequest, Context aContext) throws IOException, XmlPullParserException
	{
		SoapObject soap = new SoapObject("http://ws.example/bikingbox", "requestPoiView");
		soap.addProperty("pPoiRequest", aRequest);
		SoapSerializationEnvelope envelope = buildEnvelope(soap);
		sendRequest(envelope, "requestPoiView", aContext, aRequest);
		SoapObject result = (SoapObject)envelope.getResponse();

		new WonResponse();
		return Boolean.valueOf(result.getPropertySafelyAsString("Success"));
	}

	/**
	 * Unlike the other list calls, this reads each ListOfCategories child directly as text by
	 * index instead of as a nested object. An empty list gives a zero-length array.
	 */
	public String[] requestPoiInfoCategories(CategoriesRequest aRequest, Context aContext) throws IOException, XmlPullParserException
	{
		SoapObject soap = new SoapObject("http://ws.example/bikingbox", "RequestPoiInfoCategories");
		soap.addProperty("pRequest", aRequest);
		SoapSerializationEnvelope envelope = buildEnvelope(soap);
		sendRequest(envelope, "RequestPoiInfoCategories", aContext, aRequest);
		SoapObject result = (SoapObject)envelope.getResponse();

		SoapObject items = (SoapObject)result.getProperty("ListOfCategories");
		String[] categories = new String[items.getPropertyCount()];
		for (int c = 0; c < items.getPropertyCount(); c++)
			categories[c] = items.getPropertyAsString(c);
		return categories;
	}
}
